// Stand-in for the camera library's post-capture task.
package capture

class PostCaptureTask(val pipeline: CapturePipeline)
