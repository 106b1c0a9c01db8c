// Stand-in for the geolocation library's service status: the ordinal is the value sent to Dart.
package model

import android.content.Context
import android.location.LocationManager

enum class LocationServiceStatus {
    DISABLED, ENABLED;

    companion object {
        /** ENABLED when the GPS or the network provider is on. */
        fun of(context: Context): LocationServiceStatus {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) ENABLED else DISABLED
        }
    }
}
