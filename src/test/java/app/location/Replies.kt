/*
 * Shared fixtures for the location tests. Replies records, in order, every answer a method result
 * or event sink receives. The top-level helpers reach the Robolectric application, build plugin
 * state with a permission manager already set, switch the shadow GPS and network providers, and
 * push a simulated GPS fix.
 */
package app.location

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.LocationPermissionManager

/** Records what a handler answers, as a method result or an event sink. */
internal class Replies : MethodChannel.Result, EventChannel.EventSink {
    val list = mutableListOf<Any?>()
    override fun success(result: Any?) { list += result }
    /**
     * Errors and notImplemented are stored as marker strings, so one list holds every kind of
     * answer and can be compared with a single assertEquals.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { list += "error $errorCode" }
    override fun notImplemented() { list += "notImplemented" }
}

internal val app get() = RuntimeEnvironment.getApplication()

internal fun newState() = LocationPluginState(app).apply { locationPermissionManager = LocationPermissionManager() }

internal fun setProviders(gps: Boolean, network: Boolean = false) {
    val lm = shadowOf(app.getSystemService(LocationManager::class.java))
    lm.setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
    lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network)
}

/**
 * Listeners only see a simulated location after the main looper is idled, which is why the idle
 * call follows it.
 */
internal fun fix(lat: Double) {
    shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat })
    shadowOf(Looper.getMainLooper()).idle()
}
