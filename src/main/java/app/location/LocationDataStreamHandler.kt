/*
 * Serves location updates over a Flutter event channel. Each listen builds a fresh
 * LocationDataProvider and stores it in the shared manager's providers map under its hashCode. It
 * then starts a request that reports through EventSinkCallback. The hash is kept so that a cancel
 * can ask the manager to stop that same request.
 */
package app.location

import android.content.Context
import common.LocationParams
import io.flutter.plugin.common.EventChannel
import services.LocationDataProvider

internal class LocationDataStreamHandler(
    context: Context, private val state: LocationPluginState,
) : EventChannel.StreamHandler {
    var eventChannel: EventChannel? = null
    var listenerHash: Int? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        val callback = EventSinkCallback(events)
        val params = LocationParams.fromMap(arguments as? Map<*, *>)
        val manager = state.locationDataProviderManager
        val provider = LocationDataProvider(manager.context)
        val hash = provider.hashCode()
        manager.providers.put(hash, provider)
        provider.requestLocationData(callback, params)
        listenerHash = hash
    }

    override fun onCancel(arguments: Any?) {
        val hash = listenerHash
        if (hash != null) {
            state.locationDataProviderManager.stopLocationDataRequest(hash)
        }
    }
}
