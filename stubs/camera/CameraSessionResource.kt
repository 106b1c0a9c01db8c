// Stand-in for the camera library's session resource, closed once its task completes.
package camera

class CameraSessionResource : AutoCloseable {
    var closed = false
        private set

    override fun close() {
        closed = true
    }
}
