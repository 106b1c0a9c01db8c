// Stand-in for the camera library's batch of pending items, handed on together under its lock.
package cam

class PendingBatch(private val sink: (List<Any?>) -> Unit) {
    val lock = Any()
    val pending = ArrayList<Any?>()

    fun dispatch(items: List<Any?>) {
        sink(ArrayList(items))
    }
}
