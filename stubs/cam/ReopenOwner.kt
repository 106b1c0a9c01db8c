// Stand-in for the camera library's state callback that schedules reopens.
package cam

class ReopenOwner(val camera: CameraHandle, private val forceOpen: Boolean) {
    fun shouldForceOpen() = forceOpen
}
