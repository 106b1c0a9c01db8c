// Stand-in for the services library's listener key.
package registration

class CallbackKey(@JvmField val listener: Any?, @JvmField val type: String)
