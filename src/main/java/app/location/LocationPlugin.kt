/*
 * Connects the location services to Dart over one method channel and two event channels. Engine
 * attach builds a single LocationPluginState and hands it to all three handlers, so they share one
 * provider manager, one permission manager and one status watcher. Each handler keeps its own
 * channel, so engine detach can unhook that same channel; engine detach also stops every running
 * location request. Activity attach gives the method handler the activity and registers the shared
 * permission manager for permission results. Activity detach reverses both, and config changes
 * reuse these two paths.
 */
package app.location

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import services.LocationPermissionManager

/** The location plugin's start: the engine attaches it and it joins the handlers to their channels. */
class LocationPlugin : FlutterPlugin, ActivityAware {
    private var state: LocationPluginState? = null
    private var methodHandler: LocationMethodCallHandler? = null
    private var dataHandler: LocationDataStreamHandler? = null
    private var servicesHandler: LocationServicesStreamHandler? = null
    private var activityBinding: ActivityPluginBinding? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val context = binding.applicationContext
        val messenger = binding.binaryMessenger
        val state = LocationPluginState(context)
        // This is set before any handler or activity hook runs, because the state declares it
        // lateinit and reading it unset throws.
        state.locationPermissionManager = LocationPermissionManager()
        this.state = state
        methodHandler = LocationMethodCallHandler(context, state).also {
            // The channel is stored on its handler so onDetachedFromEngine can clear the handler
            // on that same channel.
            it.methodChannel = MethodChannel(messenger, METHOD_CHANNEL).apply { setMethodCallHandler(it) }
        }
        dataHandler = LocationDataStreamHandler(context, state).also {
            it.eventChannel = EventChannel(messenger, UPDATES_CHANNEL).apply { setStreamHandler(it) }
        }
        servicesHandler = LocationServicesStreamHandler(context, state).also {
            it.eventChannel = EventChannel(messenger, SERVICE_STATUS_CHANNEL).apply { setStreamHandler(it) }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodHandler?.methodChannel?.setMethodCallHandler(null)
        dataHandler?.eventChannel?.setStreamHandler(null)
        servicesHandler?.eventChannel?.setStreamHandler(null)
        // The provider keys are copied to a list first, so the loop walks a fixed snapshot
        // whatever stopLocationDataRequest does to providers.
        state?.locationDataProviderManager?.let { manager ->
            manager.providers.keys.toList().forEach(manager::stopLocationDataRequest)
        }
        methodHandler = null
        dataHandler = null
        servicesHandler = null
        state = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityBinding = binding
        methodHandler?.activity = binding.activity
        // With no engine state, nothing is registered here, and onDetachedFromActivity then has
        // nothing to remove.
        state?.let { binding.addRequestPermissionsResultListener(it.locationPermissionManager) }
    }

    override fun onDetachedFromActivity() {
        state?.let {
            activityBinding?.removeRequestPermissionsResultListener(it.locationPermissionManager)
            it.locationPermissionManager.activity = null
        }
        methodHandler?.activity = null
        activityBinding = null
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    companion object {
        const val METHOD_CHANNEL = "app/location/methods"
        const val UPDATES_CHANNEL = "app/location/updates"
        const val SERVICE_STATUS_CHANNEL = "app/location/service_status"
    }
}
