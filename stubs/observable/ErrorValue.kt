// Stand-in for the camera library's observable error value.
package observable

class ErrorValue(@JvmField val error: Throwable)
