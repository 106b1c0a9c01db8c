// Stand-in for the geolocation library's settings check: its activity, error callback and the request that goes on without settings.
package geolocation

import android.app.Activity
import services.LocationResultCallback

class LocationSettingsClient(
    val activity: Activity?,
    val errorCallback: LocationResultCallback?,
    private val requestWithoutSettings: Runnable,
) {
    fun onSettingsChangeUnavailable() {
        requestWithoutSettings.run()
    }
}
