/*
 * Drives the method channel handler of LocationPlugin with MethodCall objects and collects each
 * reply through Replies. The tests cover permission checks and requests, service status and
 * one-shot location reads. Attaching to the engine registers the handler on the messenger, and
 * attach must run before the permission methods, which otherwise answer ACTIVITY_NOT_ATTACHED. The
 * permission status stored in shared preferences feeds the check, so tests write it directly.
 */
package app.location

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.location.LocationManager
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationMethodCallHandlerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val messenger = BinaryMessenger()
    private val plugin = LocationPlugin().apply { onAttachedToEngine(FlutterPluginBinding(app, messenger)) }
    private val prefs = activity.getSharedPreferences("PREV_PERMISSION_STATUS_PREFS", 0)

    private fun attach() = ActivityPluginBinding(activity).also(plugin::onAttachedToActivity)

    /**
     * call defaults to the handler the plugin registered on its method channel, and another
     * handler can be passed in to bypass the plugin.
     */
    private fun call(method: String, h: Any? = messenger.methodHandlers[LocationPlugin.METHOD_CHANNEL]) =
        Replies().also { (h as MethodChannel.MethodCallHandler).onMethodCall(MethodCall(method, null), it) }.list

    @Test
    fun permissionMethodsNeedTheActivityTheStartHandsOn() {
        assertEquals(listOf("error ACTIVITY_NOT_ATTACHED"), call("checkLocationPermission"))
        assertEquals(listOf("error ACTIVITY_NOT_ATTACHED"), call("requestLocationPermission"))
        attach()
        // With an activity attached and nothing granted, the check answers 0, and an unknown
        // method gets notImplemented.
        assertEquals(listOf(0), call("checkLocationPermission"))
        assertEquals(listOf("notImplemented"), call("foo"))
    }

    @Test
    fun checkPermissionAnswersEachLevel() {
        attach()
        // A stored DENIED_FOREVER answers 1 until the rationale flag is set, which turns the
        // answer back to 0; fine location then gives 2, and adding background location gives 3.
        prefs.edit().putString(ACCESS_FINE_LOCATION, "DENIED_FOREVER").commit()
        assertEquals(listOf(1), call("checkLocationPermission"))
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        assertEquals(listOf(0), call("checkLocationPermission"))
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        assertEquals(listOf(2), call("checkLocationPermission"))
        shadowOf(app).grantPermissions(ACCESS_BACKGROUND_LOCATION)
        assertEquals(listOf(3), call("checkLocationPermission"))
    }

    @Test
    fun checkPermissionFailures() {
        val bare = LocationMethodCallHandler(app, LocationPluginState(app)).also { it.activity = activity }
        // A handler built outside the plugin throws UninitializedPropertyAccessException on the
        // check, even with an activity set.
        assertThrows(UninitializedPropertyAccessException::class.java) { call("checkLocationPermission", bare) }
        attach()
        prefs.edit().putString(ACCESS_FINE_LOCATION, "NEVER").commit()
        // A stored status string that isn't a known value throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { call("checkLocationPermission") }
    }

    @Test
    fun requestPermissionIsAnsweredThroughCode109() {
        val binding = attach()
        val first = call("requestLocationPermission")
        // The second request arrives while the first is still open and is refused at once.
        val second = call("requestLocationPermission")
        assertEquals(109, shadowOf(activity).lastRequestedPermission.requestCode)
        // The first request is answered only when a result for code 109 is delivered, and this
        // denial gives 1, which a later check also reports.
        assertTrue(binding.deliverPermissionsResult(109, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(-1)))
        assertEquals(listOf(1) to listOf("error PERMISSION_REQUEST_IN_PROGRESS"), first to second)
        assertEquals(listOf(1), call("checkLocationPermission"))
    }

    @Test
    fun servicesStatus() {
        setProviders(gps = false, network = true)
        // Any enabled provider counts, so network alone answers 1 and no provider answers 0.
        assertEquals(listOf(1), call("checkLocationServicesStatus"))
        setProviders(gps = false)
        assertEquals(listOf(0), call("checkLocationServicesStatus"))
    }

    @Test
    fun getLocationAnswersTheFirstFixOrAnError() {
        setProviders(gps = true)
        // Without permission, getLocation errors at once; with it, the first fix answers, and the
        // location listener is removed afterwards.
        val noPermission = call("getLocation")
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val replies = call("getLocation")
        fix(1.5)
        assertEquals(listOf("error PERMISSION_DENIED"), noPermission)
        assertTrue(replies.single().toString().contains("\"latitude\":1.5"))
        assertEquals(0, shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.size)
    }
}
