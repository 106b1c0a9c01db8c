// Stand-in for the camera library's capture controls: result listeners, AE precapture trigger and post-capture.
package capture

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class CaptureControl(val executor: Executor) {
    val listeners = CopyOnWriteArrayList<CaptureResultListener>()
    var precapture: CallbackToFutureAdapter.Completer<Any?>? = null
        private set
    var postCaptures = 0
        private set

    fun addResultListener(listener: CaptureResultListener) {
        listeners.add(listener)
    }

    fun removeResultListener(listener: CaptureResultListener) {
        listeners.remove(listener)
    }

    fun onCaptureResult(result: Any?) {
        listeners.forEach { it.onCaptureResult(result) }
    }

    fun trigger(completer: CallbackToFutureAdapter.Completer<Any?>) {
        check(precapture == null) { "AE precapture already triggered" }
        precapture = completer
    }

    fun onPostCapture() {
        postCaptures++
        precapture = null
    }
}
