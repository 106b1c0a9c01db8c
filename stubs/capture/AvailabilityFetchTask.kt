// Stand-in for the camera library's kind-numbered fetch: kind 0 ends the completer with the current availability.
package capture

import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.AvailabilityObserver

class AvailabilityFetchTask(
    private val kind: Int,
    private val observer: AvailabilityObserver,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
) : Runnable {
    override fun run() {
        check(kind == 0) { "AvailabilityFetchTask kind $kind does not run" }
        completer.set(observer.availability)
    }
}
