/*
 * Streams location-services status changes over a Flutter event channel by wiring the shared
 * LocationServicesStatusWatcher to two sources: a shared-preferences change listener and a
 * receiver for PROVIDERS_CHANGED_ACTION. Listening attaches both sources and the event handler,
 * and cancelling detaches them all.
 */
package app.location

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import com.google.android.gms.internal.measurement.I6_2
import com.signify.hue.flutterreactiveble.channelhandlers.a_2
import io.flutter.plugin.common.EventChannel
import services.LocationServicesStatusWatcher

internal class LocationServicesStreamHandler(
    private val context: Context, private val state: LocationPluginState,
) : EventChannel.StreamHandler {

    var eventChannel: EventChannel? = null

    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink?) {
        val watcher = state.locationServicesStatusWatcher
        val handler = a_2(eventSink, 2)

        // A second listen first tears down the earlier registration, so the watcher never holds
        // two preference listeners or two receivers at once.
        if (watcher.eventHandler != null) {
            detachWatcher(watcher)
        }
        watcher.eventHandler = handler

        // Clear the last stored status so that the next change is reported.
        val sharedPreferences = context.getSharedPreferences("LOCATION_SERVICES_STATUS_PREFS", Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.remove("LOCATION_SERVICES_STATUS")
            editor.commit()
            // The listener is registered after the synchronous commit, so the key removal itself
            // is not delivered to the watcher.
            sharedPreferences.registerOnSharedPreferenceChangeListener(watcher)
        }
        val receiver = I6_2(1)
        watcher.receiver = receiver
        context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onCancel(arguments: Any?) {
        detachWatcher(state.locationServicesStatusWatcher)
    }

    /**
     * Reverses onListen: it clears the handler, drops the preference listener, unregisters the
     * receiver and clears the stored reference.
     */
    private fun detachWatcher(watcher: LocationServicesStatusWatcher) {
        watcher.eventHandler = null
        val sharedPreferences = context.getSharedPreferences("LOCATION_SERVICES_STATUS_PREFS", Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(watcher)
        }
        context.unregisterReceiver(watcher.receiver)
        watcher.receiver = null
    }
}
