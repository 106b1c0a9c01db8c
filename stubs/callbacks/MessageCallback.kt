// Stand-in for a plugin's message callback.
package callbacks

fun interface MessageCallback {
    fun invoke(message: String)
}
