// Stand-in for the camera library's precapture state.
package capture

class PreCaptureState {
    var triggered = false
}
