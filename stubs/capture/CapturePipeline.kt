// Stand-in for the camera library's capture pipeline: the control it triggers and captures through.
package capture

class CapturePipeline(control: CaptureControl) {
    val precaptureControl = control
    val captureControl = control
}
