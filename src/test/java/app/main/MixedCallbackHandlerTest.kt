package app.main

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import audio.AudioInput
import audio.InputState
import bluetooth.GattConnection
import callbacks.MessageCallback
import callbacks.MessageCallbackHolder
import camera.AvailabilityObserver
import camera.CameraSessionResource
import capture.AePreCaptureTask
import capture.CaptureControl
import capture.CapturePipeline
import capture.FrameBuffer
import capture.PostCaptureTask
import capture.PreCaptureState
import capture.ResultWaitTask
import capture.ZslController
import changes.ChangeListener
import closing.TaskResource
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.MoreExecutors
import errors.LocationErrorCode
import gattevents.ServicesDiscovered
import gattlog.PeripheralPrinter
import gattlog.PropertyFormatter
import geolocation.LocationSettingsClient
import imaging.FrameReader
import imaging.StillCaptureSubmitter
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import jobs.DeferredJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import queue.QueueItem
import queue.QueueKey
import sensors.SensorStreamHandler
import sensors.SensorsHandler
import services.LocationResultCallback

@RunWith(RobolectricTestRunner::class)
class MixedCallbackHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val direct = MoreExecutors.directExecutor()

    private fun future(type: Int, target: Any?) = CallbackToFutureAdapter.getFuture(MixedCallbackHandler(type, target))

    @Test
    fun acceptType3NotifiesEveryListener() {
        var changes = 0
        MixedCallbackHandler(3, setOf(ChangeListener { changes++ }, ChangeListener { changes++ })).accept("x")
        assertEquals(2, changes)
    }

    @Test
    fun acceptLogsTheServicesDescriptionOnlyAtLevel2() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("Tag") }
        val battery = BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), 0)
        val level = BluetoothGattCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"), 0x12, 0)
        level.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0))
        battery.addCharacteristic(level)
        val custom = BluetoothGattService(UUID.randomUUID(), 1).apply { addCharacteristic(BluetoothGattCharacteristic(UUID.randomUUID(), 2, 0)) }
        val handler = MixedCallbackHandler(0, GattConnection(PeripheralPrinter(PropertyFormatter()), ShadowBluetoothGatt.newInstance(device)))
        val event = ServicesDiscovered(listOf(battery, custom))
        handler.accept(event)
        assertTrue(ShadowLog.getLogsForTag("BleLog").isEmpty())
        ShadowLog.setLoggable("BleLog", Log.VERBOSE)
        handler.accept(event)
        val dump = ShadowLog.getLogsForTag("BleLog").last().msg
        for (part in listOf("MAC='00:11:22:33:44:55'", "PERIPHERAL NAME: Tag", "Primary Service - Battery Service", "Battery Level",
            "Properties: [ READ NOTIFY ]", "Client Characteristic Configuration", "Secondary Service - Unknown service", "Unknown characteristic")) {
            assertTrue(part, dump.contains(part))
        }
        assertFalse(dump.substringAfter("Unknown characteristic").contains("Descriptors"))
    }

    @Test
    fun transformConvertsALongOrNull() {
        val handler = MixedCallbackHandler(0, conversion.ValueConverter { it?.times(2) })
        assertEquals(10L, handler.transform(5L))
        assertNull(handler.transform(null))
        assertThrows(ClassCastException::class.java) { handler.transform("5") }
    }

    @Test
    fun onFrameAvailableEnqueuesTheLatestImageAndLogsAFailedAcquire() {
        val buffer = FrameBuffer(3)
        val handler = MixedCallbackHandler(0, ZslController(buffer))
        val reader = FrameReader(1)
        handler.onFrameAvailable(reader)
        reader.queue("a")
        reader.queue("b")
        handler.onFrameAvailable(reader)
        reader.queue("c")
        handler.onFrameAvailable(reader)
        assertEquals(listOf("b"), buffer.frames.toList())
        assertTrue(ShadowLog.getLogsForTag("ZslControlImpl").single().msg.startsWith("Failed to acquire latest image IllegalStateException = maxImages"))
    }

    @Test
    fun onFailureTypes12And15SendTheMessage() {
        val messages = ArrayList<String>()
        MixedCallbackHandler(12, MessageCallbackHolder { messages.add(it) }).onFailure(Exception("boom"))
        MixedCallbackHandler(15, MessageCallback { messages.add(it) }).onFailure(Exception())
        assertEquals(listOf("boom", "java.lang.Exception"), messages)
    }

    @Test
    fun onFailureResolvesLocationSettingsOrReportsTheError() {
        val errors = ArrayList<LocationErrorCode>()
        val callback = object : LocationResultCallback {
            override fun onSuccess(value: String) {}
            override fun onError(errorCode: LocationErrorCode) { errors.add(errorCode) }
        }
        var unavailable = 0
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val resolution = PendingIntent.getActivity(context, 0, Intent("resolve"), PendingIntent.FLAG_IMMUTABLE)
        with(MixedCallbackHandler(0, LocationSettingsClient(activity, callback) { unavailable++ })) {
            onFailure(ResolvableApiException(6, resolution))
            assertEquals(1, shadowOf(activity).lastIntentSenderRequest.requestCode)
            shadowOf(activity).setThrowIntentSenderException(true)
            onFailure(ResolvableApiException(6, resolution))
            onFailure(ResolvableApiException(7, resolution))
            onFailure(ApiException(8502))
            onFailure(ApiException(8))
            onFailure(IllegalStateException())
        }
        MixedCallbackHandler(0, LocationSettingsClient(null, callback) {}).onFailure(ResolvableApiException(6, resolution))
        MixedCallbackHandler(0, LocationSettingsClient(null, null) {}).onFailure(ApiException(8))
        val failed = LocationErrorCode.LOCATION_SETTINGS_CHANGE_FAILED
        val none = LocationErrorCode.LOCATION_SERVICES_NOT_AVAILABLE
        assertEquals(listOf(failed, none, none, none, failed), errors)
        assertEquals(1, unavailable)
    }

    @Test
    fun onMethodCallSetsTheSamplingPeriodAndReRegisters() {
        val manager = context.getSystemService(SensorManager::class.java)!!
        val stream = SensorStreamHandler(manager, ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
        stream.onListen(null, object : EventChannel.EventSink {
            override fun success(event: Any?) {}
            override fun error(code: String?, message: String?, details: Any?) {}
        })
        val answers = ArrayList<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(value: Any?) { answers.add("ok") }
            override fun error(code: String?, message: String?, details: Any?) {}
            override fun notImplemented() { answers.add("none") }
        }
        val handler = MixedCallbackHandler(0, SensorsHandler(null, null, null, stream, null))
        handler.onMethodCall(MethodCall("setGyroscopeSamplingPeriod", 5000), result)
        handler.onMethodCall(MethodCall("setBarometerSamplingPeriod", 5000), result)
        handler.onMethodCall(MethodCall("other", 1), result)
        assertThrows(ClassCastException::class.java) { handler.onMethodCall(MethodCall("setGyroscopeSamplingPeriod", "x"), result) }
        assertEquals(listOf("ok", "none", "none"), answers)
        assertEquals(5000, stream.samplingPeriod)
        assertEquals(listOf(stream.sensorEventListener), shadowOf(manager).listeners)
    }

    @Test
    fun onCompleteAndOnSuccessReachTheirTarget() {
        val seen = ArrayList<Any?>()
        val task = Task<Any?>().apply { trySetResult("r") }
        MixedCallbackHandler(5, object : GeneratedAndroidFirebaseCore.VoidResult {
            override fun success() { seen.add("void") }
            override fun error(error: Throwable) {}
        }).onComplete(task)
        MixedCallbackHandler(6, object : GeneratedAndroidFirebaseCore.Result<Any?> {
            override fun success(result: Any?) { seen.add(result) }
            override fun error(error: Throwable) { seen.add(error) }
        }).onComplete(task)
        val resource = TaskResource().also { MixedCallbackHandler(10, it).onComplete(task) }
        val session = CameraSessionResource().also { MixedCallbackHandler(1, it).onComplete(task) }
        MixedCallbackHandler(11, results.ResultCallback { seen.add("11:$it") }).onSuccess(1)
        MixedCallbackHandler(20, com.stripe.android.ui.core.elements.d_2 { seen.add("20:$it") }).onSuccess(2)
        MixedCallbackHandler(0, com.stripe.android.core.networking.f_2 { seen.add("f:$it") }).onSuccess(3)
        assertEquals(listOf("void", "r", "11:1", "20:2", "f:3"), seen)
        assertTrue(resource.closed && session.closed)
    }

    @Test
    fun attachCompleterLabelsAndCompletesEachFuture() {
        val input = AudioInput(direct).apply { start() }
        val audio = future(2, input)
        assertEquals(listOf(null, InputState.RELEASED), listOf(audio.get(), input.state))
        val job = DeferredJob()
        val deferred = future(16, job)
        assertTrue(deferred.toString().contains("Deferred.asListenableFuture"))
        job.complete("done")
        assertEquals("done", deferred.get())
        val control = CaptureControl(direct)
        val state = PreCaptureState()
        val ae = future(23, AePreCaptureTask(CapturePipeline(control), state))
        assertTrue(ae.toString().contains("AePreCapture") && state.triggered)
        val again = PreCaptureState()
        assertTrue(future(23, AePreCaptureTask(CapturePipeline(control), again)).isDone)
        assertFalse(again.triggered)
        assertNull(future(24, PostCaptureTask(CapturePipeline(control))).get())
        assertEquals(1, control.postCaptures)
        val submitter = StillCaptureSubmitter()
        val still = CallbackToFutureAdapter.getFuture(MixedCallbackHandler(ResultWaitTask(0, Executors.newSingleThreadScheduledExecutor(), control), submitter))
        assertTrue(still.toString().contains("submitStillCapture"))
        submitter.submitted.single().onCaptureCompleted("photo")
        assertEquals("photo", still.get())
        assertEquals("cams", future(0, AvailabilityObserver(direct, "cams")).get())
    }

    @Test
    fun testMatchesAnItemOfTheSameKey() {
        assertTrue(MixedCallbackHandler(0, QueueKey("k")).test(QueueItem("k", 1)))
        assertFalse(MixedCallbackHandler(0, QueueKey("k")).test(QueueItem("j", 1)))
    }

    @Test
    fun applyWaitsFor3AWithItsTimeoutOrGivesTheNullFuture() {
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        val control = CaptureControl(direct)
        val handler = MixedCallbackHandler(0, ResultWaitTask(TimeUnit.SECONDS.toNanos(5), scheduler, control))
        val result = handler.apply(true)
        assertTrue(result.toString().contains("TimeoutResolver[5000 ms]"))
        control.onCaptureResult("converged")
        assertEquals("converged", result.get())
        assertTrue(control.listeners.isEmpty())
        val timedOut = MixedCallbackHandler(0, ResultWaitTask(2_500_000, scheduler, control)).apply(true)
        assertTrue(timedOut.toString().contains("[2 ms]"))
        assertNull(timedOut.get(1, TimeUnit.SECONDS))
        assertNull(handler.apply(null).get())
        assertNull(handler.apply(false).get())
        assertThrows(ClassCastException::class.java) { handler.apply("true") }
        scheduler.shutdown()
    }

    @Test
    fun runTellsWhetherTheViewIsOfAGivenClass() {
        val handler = MixedCallbackHandler(0, arrayOf<Class<out View>>(TextView::class.java))
        assertTrue(handler.run(Button(context)))
        assertFalse(handler.run(View(context)))
    }
}
