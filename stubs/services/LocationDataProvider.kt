// Stand-in for the geolocation library's location client: requests updates from Android's LocationManager and sends each fix as JSON.
package services

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import common.LocationParams
import errors.LocationErrorCode
import model.LocationServiceStatus
import org.json.JSONObject

class LocationDataProvider(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: LocationListener? = null

    fun requestLocationData(callback: LocationResultCallback, params: LocationParams) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return callback.onError(LocationErrorCode.PERMISSION_DENIED)
        if (LocationServiceStatus.of(context) == LocationServiceStatus.DISABLED) {
            return callback.onError(LocationErrorCode.LOCATION_SERVICES_DISABLED)
        }
        val order = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        val provider = (if (params.accuracy <= LocationParams.ACCURACY_LOW) order.reversed() else order)
            .first { locationManager.isProviderEnabled(it) }
        val l = LocationListener { callback.onSuccess(toJson(it)) }
        listener = l
        locationManager.requestLocationUpdates(provider, params.interval, params.distanceFilter, l, Looper.getMainLooper())
    }

    fun stopLocationData() {
        listener?.let { locationManager.removeUpdates(it) }
        listener = null
    }

    /**
     * Only these seven values are written; geolocator's own position map also carries fields such
     * as is_mocked and speed_accuracy.
     */
    private fun toJson(location: Location): String = JSONObject()
        .put("latitude", location.latitude)
        .put("longitude", location.longitude)
        .put("accuracy", location.accuracy.toDouble())
        .put("altitude", location.altitude)
        .put("speed", location.speed.toDouble())
        .put("heading", location.bearing.toDouble())
        .put("timestamp", location.time)
        .toString()
}
