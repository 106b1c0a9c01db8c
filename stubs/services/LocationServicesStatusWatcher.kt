// Stand-in for the geolocation library's status watcher: sends the stored service status when it changes.
package services

import android.content.BroadcastReceiver
import android.content.SharedPreferences

class LocationServicesStatusWatcher : SharedPreferences.OnSharedPreferenceChangeListener {
    var eventHandler: ((Any?) -> Unit)? = null
    var receiver: BroadcastReceiver? = null

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        if (key == KEY && prefs.contains(key)) eventHandler?.invoke(prefs.getInt(key, 0))
    }

    companion object {
        const val KEY = "LOCATION_SERVICES_STATUS"
    }
}
