// Stand-in for the geolocation library's provider registry: the running providers by key, stopped on request.
package services

import android.content.Context

class LocationDataProviderManager(val context: Context) {
    val providers: MutableMap<Int, LocationDataProvider> = HashMap()

    fun stopLocationDataRequest(hash: Int) {
        providers.remove(hash)?.stopLocationData()
    }
}
