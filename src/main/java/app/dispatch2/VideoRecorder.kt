/*
 * Keeps one setup future and the latest VideoSetupState. The future starts already completed with
 * null, so waiting before any setup returns at once. setupVideo swaps in a fresh, unset future and
 * records the new state as current, and finishSetup completes only the future that is current at
 * that moment. stopSource only calls stop on the source.
 */
package app.dispatch2

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executor
import media.RecordingSource

/**
 * Runs video setups on [executor]; each setup's future completes when [finishSetup] is called.
 */
class VideoRecorder(val executor: Executor) {
    private var setup: SettableFuture<Any?> = SettableFuture.create<Any?>().apply { set(null) }
    var current: VideoSetupState? = null
        private set

    fun setupFuture(): ListenableFuture<*> = setup

    fun setupVideo(surface: Any?, callback: Any?, attempt: Int): VideoSetupState {
        setup = SettableFuture.create()
        return VideoSetupState(this, surface, callback, attempt).also { current = it }
    }

    fun finishSetup() {
        setup.set(null)
    }

    companion object {
        @JvmStatic
        fun stopSource(source: RecordingSource) {
            source.stop()
        }
    }
}
