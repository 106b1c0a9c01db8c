// Stand-in for the camera library's result listener: its future ends with the first result the check accepts.
package capture

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.main.MixedCallbackHandler
import checks.ResultCheck
import com.google.common.util.concurrent.ListenableFuture

class CaptureResultListener(private val check: ResultCheck) {
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MixedCallbackHandler(27, this))

    fun onCaptureResult(result: Any?) {
        if (check.test(result)) completer?.set(result)
    }
}
