// Stand-in for the camera library's audio source: a state machine whose stop and release run on its executor.
package audio

import app.dispatch2.TaskRunner
import java.util.concurrent.Executor

class AudioInput(val executor: Executor) {
    var state = InputState.CONFIGURED
        private set
    var pendingStop = false
    var configsApplied = 0
        private set

    fun moveTo(next: InputState) {
        state = next
    }

    fun applyConfig() {
        configsApplied++
    }

    /**
     * This stub changes state inline, while CameraX's AudioSource posts start to its executor.
     */
    fun start() {
        if (state == InputState.CONFIGURED) moveTo(InputState.STARTED)
    }

    fun stop() {
        executor.execute(TaskRunner(8, this))
    }

    fun release() {
        moveTo(InputState.RELEASED)
    }
}
