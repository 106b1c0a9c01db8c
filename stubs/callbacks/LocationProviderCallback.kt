// Stand-in for the geolocation library's one-shot callback: forwards the first fix or error, then stops the provider.
package callbacks

import errors.LocationErrorCode
import services.LocationDataProvider
import services.LocationDataProviderManager
import services.LocationResultCallback

class LocationProviderCallback(
    private val hash: Int,
    val provider: LocationDataProvider,
    private val manager: LocationDataProviderManager,
    private val callback: LocationResultCallback,
) : LocationResultCallback {
    private var done = false

    override fun onSuccess(value: String) = finish { callback.onSuccess(value) }

    override fun onError(errorCode: LocationErrorCode) = finish { callback.onError(errorCode) }

    private fun finish(reply: () -> Unit) {
        if (done) return
        done = true
        reply()
        manager.stopLocationDataRequest(hash)
    }
}
