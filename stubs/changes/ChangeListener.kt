// Stand-in for a library's change listener.
package changes

fun interface ChangeListener {
    fun onChange()
}
