// Stand-in for a library's resource closed once its task completes.
package closing

class TaskResource : AutoCloseable {
    var closed = false
        private set

    override fun close() {
        closed = true
    }
}
