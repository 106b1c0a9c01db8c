// Stand-in for the camera library's kind-numbered capture callback: kind 0 ends its completer with the capture.
package capture

import androidx.concurrent.futures.CallbackToFutureAdapter

class CompleterCallback(private val kind: Int, private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun onCaptureCompleted(result: Any?) {
        check(kind == 0) { "CompleterCallback kind $kind does not run" }
        completer.set(result)
    }

    fun onCaptureFailed(error: Throwable) {
        completer.setException(error)
    }
}
