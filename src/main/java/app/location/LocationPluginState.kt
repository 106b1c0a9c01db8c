/*
 * The provider manager and the status watcher are made at construction. locationPermissionManager
 * is lateinit, so it must be assigned before anything reads it.
 */
package app.location

import android.content.Context
import services.LocationDataProviderManager
import services.LocationPermissionManager
import services.LocationServicesStatusWatcher

/** What the location plugin's handlers share. */
internal class LocationPluginState(context: Context) {
    val locationDataProviderManager = LocationDataProviderManager(context)
    lateinit var locationPermissionManager: LocationPermissionManager
    val locationServicesStatusWatcher = LocationServicesStatusWatcher()
}
