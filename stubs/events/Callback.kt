// Stand-in for an event callback.
package events

fun interface Callback {
    fun onEvent()
}
