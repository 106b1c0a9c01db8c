// Stand-in for the Rx library's null check.
package x9

object c_2 {
    @JvmStatic
    fun b(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
}
