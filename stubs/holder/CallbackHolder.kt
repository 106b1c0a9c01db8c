// Stand-in for the services library's listener holder: its key.
package holder

class CallbackHolder(@JvmField val key: Any?)
