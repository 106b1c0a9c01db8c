/*
 * Drives two Flutter plugins the way the engine would, without a real engine. Each plugin is
 * attached to a shared messenger and a Robolectric activity. Method calls and stream subscriptions
 * then go straight to the handlers the plugin registered on that messenger, and every reply or
 * event goes to a Printer labelled with the method or channel name. The location part grants
 * permission and enables GPS, pushes a fix and a provider change, then cancels both streams and
 * detaches. The Bluetooth part starts with the adapter off, answers the enable requests, and stops
 * advertising before detaching.
 */
package example

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.bluetooth.BluetoothManager
import app.bridge.BlePeripheralPlugin
import app.location.LocationPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Does the engine's part: attaches the plugins, sends method calls, listens to streams and prints each reply. */
@RunWith(RobolectricTestRunner::class)
class PluginsExample {
    private val app = RuntimeEnvironment.getApplication()
    private val messenger = BinaryMessenger()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))

    /**
     * Acts as both method result and event sink, so call replies and stream events print in the
     * same form under one label.
     */
    private class Printer(val name: String) : MethodChannel.Result, EventChannel.EventSink {
        override fun success(result: Any?) = println("$name -> $result")
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
            println("$name -> error $errorCode: $errorMessage")
        override fun notImplemented() = println("$name -> not implemented")
    }

    /**
     * The !! throws at once if the plugin never registered a handler on that channel.
     */
    private fun call(channel: String, method: String, arguments: Any? = null) =
        messenger.methodHandlers[channel]!!.onMethodCall(MethodCall(method, arguments), Printer(method))

    private fun listen(channel: String, arguments: Any? = null) =
        messenger.streamHandlers[channel]!!.onListen(arguments, Printer(channel))

    /**
     * Runs everything posted to the main looper, so callbacks the plugins queued there reach the
     * printers before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun run() {
        val location = LocationPlugin()
        location.onAttachedToEngine(FlutterPluginBinding(app, messenger))
        location.onAttachedToActivity(ActivityPluginBinding(activity))
        // GPS is enabled and fine location granted before the first call, so the status and
        // permission checks see a known state.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        call(LocationPlugin.METHOD_CHANNEL, "checkLocationServicesStatus")
        call(LocationPlugin.METHOD_CHANNEL, "checkLocationPermission")
        call(LocationPlugin.METHOD_CHANNEL, "getLocation", mapOf("accuracy" to 4))
        call(LocationPlugin.METHOD_CHANNEL, "foo")
        listen(LocationPlugin.UPDATES_CHANNEL)
        listen(LocationPlugin.SERVICE_STATUS_CHANNEL)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.37
            longitude = 4.89
            time = 1_700_000_000_000
        })
        idle()
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Turning GPS off and then broadcasting the providers-changed action gives the
        // service-status listener a change to report once the looper idles.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()
        messenger.streamHandlers[LocationPlugin.UPDATES_CHANNEL]!!.onCancel(null)
        messenger.streamHandlers[LocationPlugin.SERVICE_STATUS_CHANNEL]!!.onCancel(null)
        location.onDetachedFromActivity()
        location.onDetachedFromEngine(FlutterPluginBinding(app, messenger))

        val ble = BlePeripheralPlugin()
        val activityBinding = ActivityPluginBinding(activity)
        ble.onAttachedToEngine(FlutterPluginBinding(app, messenger))
        ble.onAttachedToActivity(activityBinding)
        val adapter = shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter)
        // The adapter starts disabled, so the enable and advertise calls take the path that asks
        // the user to turn Bluetooth on.
        adapter.setEnabled(false)
        listen(BlePeripheralPlugin.STATE_CHANNEL)
        call(BlePeripheralPlugin.METHOD_CHANNEL, BlePeripheralPlugin.ENABLE_BLUETOOTH)
        call(BlePeripheralPlugin.METHOD_CHANNEL, BlePeripheralPlugin.START_ADVERTISING,
            mapOf("serviceUuid" to "0000180d-0000-1000-8000-00805f9b34fb", "connectable" to true))
        idle()
        // The user accepts both enable requests.
        adapter.setEnabled(true)
        // Delivered twice, once for each of the two enable requests raised by the earlier calls.
        activityBinding.deliverActivityResult(4, Activity.RESULT_OK, null)
        activityBinding.deliverActivityResult(4, Activity.RESULT_OK, null)
        idle()
        call(BlePeripheralPlugin.METHOD_CHANNEL, BlePeripheralPlugin.STOP_ADVERTISING)
        idle()
        ble.onDetachedFromActivity()
        ble.onDetachedFromEngine(FlutterPluginBinding(app, messenger))
    }
}
