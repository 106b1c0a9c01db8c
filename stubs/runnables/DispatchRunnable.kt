// Stand-in for the camera library's kind-numbered runnable: kind 28 releases the audio input, then ends the completer.
package runnables

import androidx.concurrent.futures.CallbackToFutureAdapter
import audio.AudioInput

class DispatchRunnable(
    private val kind: Int,
    private val input: AudioInput,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
) : Runnable {
    override fun run() {
        check(kind == 28) { "DispatchRunnable kind $kind does not run" }
        input.release()
        completer.set(null)
    }
}
