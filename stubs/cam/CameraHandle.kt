// Stand-in for the camera library's camera: its phase, and the opens asked of it.
package cam

class CameraHandle(var state: CameraPhase) {
    var forcedOpen = false
        private set

    fun tryOpen(fromScheduledReopen: Boolean) {
        state = CameraPhase.OPENING
        forcedOpen = false
    }

    fun tryForceOpen(fromScheduledReopen: Boolean) {
        state = CameraPhase.OPENING
        forcedOpen = true
    }
}
