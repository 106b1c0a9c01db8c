// Stand-in for the video library's kind-numbered retry runnable: kind 15 sets the video up again.
package tasks

import app.dispatch2.VideoSetupState

class RetryTask(private val kind: Int, private val state: VideoSetupState, private val surface: Any?, private val callback: Any?) : Runnable {
    override fun run() {
        check(kind == 15) { "RetryTask kind $kind does not run" }
        state.recorder.setupVideo(surface, callback, state.attempt + 1)
    }
}
