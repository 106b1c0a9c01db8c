/*
 * Answers Flutter method-channel calls about location: permission checks and requests, whether
 * location services are on, and one-shot location fetches. The two permission calls need an
 * attached activity, while the others use the context and the shared plugin state. Statuses cross
 * the channel as enum ordinals. A permission request parks its result in the permission manager,
 * and a location fetch registers a provider with the provider manager.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import callbacks.LocationProviderCallback
import common.LocationParams
import errors.LocationErrorCode
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import model.LocationPermission
import model.LocationServiceStatus
import n2.d_2
import services.LocationDataProvider
import services.LocationPermissionManager

internal class LocationMethodCallHandler(
    private val context: Context,
    private val state: LocationPluginState
) : MethodChannel.MethodCallHandler {
    var methodChannel: MethodChannel? = null

    /**
     * Must be set before either permission method is called; while it is null, those calls answer
     * ACTIVITY_NOT_ATTACHED.
     */
    var activity: Activity? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method = call.method
        val isRequestOrCheckPermissionMethod = method == "checkLocationPermission" ||
            method == "requestLocationPermission"

        if (isRequestOrCheckPermissionMethod && activity == null) {
            result.error(
                LocationErrorCode.ACTIVITY_NOT_ATTACHED.toString(), LocationErrorCode.ACTIVITY_NOT_ATTACHED.message, null
            )
            return
        }

        when (method) {
            "checkLocationPermission" -> {
                // Fails early when the permission manager has not been initialized.
                state.locationPermissionManager
                val permission = checkLocationPermission(
                    activity!!
                )
                // The ordinal is what crosses the channel, so reordering LocationPermission
                // changes the numbers the receiving side gets.
                result.success(permission.ordinal)
            }
            "requestLocationPermission" -> {
                // This branch sends no reply itself; result stays wrapped in the callback that is
                // stored on the manager below.
                val callback = PermissionResultCallback(result)
                val permissionManager = state.locationPermissionManager
                val currentActivity = activity!!
                // Only one permission request is handled at a time.
                if (permissionManager.pendingCallback != null) {
                    result.error(
                        LocationErrorCode.PERMISSION_REQUEST_IN_PROGRESS.toString(), LocationErrorCode.PERMISSION_REQUEST_IN_PROGRESS.message, null
                    )
                    return
                }
                // Activity and callback are stored before d_2.k is called, so the manager already
                // holds them when that call runs.
                permissionManager.activity = currentActivity
                permissionManager.pendingCallback = callback
                d_2.k(currentActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 109)
            }
            "checkLocationServicesStatus" -> {
                val status = checkLocationServicesStatus()
                result.success(status.ordinal)
            }
            "getLocation" -> {
                val callback = MethodResultCallback(result)
                val params = LocationParams.fromMap(call.arguments as? Map<*, *>)
                val manager = state.locationDataProviderManager
                // Registered the same way as in the event-stream handler: a new provider is keyed
                // by its hashCode in the manager's providers map, and LocationProviderCallback
                // receives that hash and the manager along with the reply callback.
                val provider = LocationDataProvider(manager.context)
                val hash = provider.hashCode()
                manager.providers.put(hash, provider)
                provider.requestLocationData(LocationProviderCallback(hash, provider, manager, callback), params)
            }
            else -> result.notImplemented()
        }
    }

    private fun checkLocationPermission(activity: Activity): LocationPermission {
        if (d_2.a(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Before Q, fine location alone yields ALWAYS. From Q on, ALWAYS also needs the
            // background permission to be declared and granted; for example, fine granted but
            // background not granted gives WHILE_IN_USE.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                LocationPermission.ALWAYS
            } else if (LocationPermissionManager.isBackgroundLocationDeclared(activity) &&
                d_2.a(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                LocationPermission.ALWAYS
            } else {
                LocationPermission.WHILE_IN_USE
            }
        }

        // A stored "denied forever" only holds while no rationale should be shown.
        val previous = activity.getSharedPreferences("PREV_PERMISSION_STATUS_PREFS", Context.MODE_PRIVATE)
            ?.getString(Manifest.permission.ACCESS_FINE_LOCATION, null)
            ?.let { LocationPermission.valueOf(it) }
        // Example: a stored DENIED_FOREVER with no rationale due gives DENIED_FOREVER, while a
        // missing entry or a rationale now due gives DENIED. A stored string that is not an enum
        // name makes valueOf throw.
        return if (previous == LocationPermission.DENIED_FOREVER &&
            !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            LocationPermission.DENIED_FOREVER
        } else {
            LocationPermission.DENIED
        }
    }

    private fun checkLocationServicesStatus(): LocationServiceStatus {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Either provider is enough: GPS off and network on still gives ENABLED, and only both off
        // gives DISABLED.
        return if (gps || network) LocationServiceStatus.ENABLED else LocationServiceStatus.DISABLED
    }
}
