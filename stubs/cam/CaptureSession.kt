// Stand-in for the camera library's capture session: release closes it.
package cam

class CaptureSession {
    var released = false
        private set

    fun release() {
        released = true
    }
}
