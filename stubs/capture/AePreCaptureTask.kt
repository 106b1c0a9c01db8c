// Stand-in for the camera library's AE precapture task.
package capture

class AePreCaptureTask(val pipeline: CapturePipeline, val state: PreCaptureState)
