/*
 * Runs DispatchTask directly with a kind, an owner and a payload, then checks the effect. Most
 * checks go through Rec, which implements every callback interface involved and appends what it
 * receives to got, so one ordered list shows what arrived. Error replies land in got as code:
 * message. Other tests inspect the owner afterwards: emptied collections, cleared pending results,
 * encoder state, or log lines under a tag.
 */
package app.bridge

import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.main.MixedCallbackHandler
import camera.DataObserver
import camera.SessionErrorHandler
import camera.SessionErrorKind
import camera.SessionSettings
import camera.UseCaseEntry
import camera2.CameraEvent
import camera2.CameraEventHandler
import camera2.CameraOperator
import camera2.CaptureResultCallback
import capture.CaptureCallbackSet
import com.google.firebase.FirebaseApp
import dev.steenbakker.mobile_scanner.AlreadyStarted
import dev.steenbakker.mobile_scanner.CameraError
import dev.steenbakker.mobile_scanner.NoCamera
import encoder.CodecCallback
import encoder.CodecInputBuffer
import encoder.EncodedChunk
import encoder.EncoderListener
import encoder.MediaEncoder
import encoder.MediaEncoder.EncoderState
import encoder.ObserverRegistry
import encoder.SurfaceListener
import encoder.VideoSettings
import executor.SerialTaskQueue
import fonts.TypefaceReceiver
import id.flutter.flutter_background_service.BackgroundService
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import observed.ObservedValue
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import peripheral.StateEventStream
import scanner.ScannerEventStream
import scanner.ScannerHandler
import scannerstart.StartInfo
import state.PeripheralState
import stream.StreamConsumer
import streamdata.StreamElement

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    val got = mutableListOf<Any?>()

    inner class Rec : MethodChannel.Result, EventChannel.EventSink, DataObserver, EncoderListener, SurfaceListener,
        TypefaceReceiver, StreamConsumer, SessionErrorHandler, CameraEventHandler {
        override fun success(result: Any?) { got += result }
        // Details are dropped, leaving "code: message", which is the form the scanner assertions
        // compare.
        override fun error(code: String, message: String?, details: Any?) { got += "$code: $message" }
        override fun notImplemented() {}
        override fun onNewValue(value: ObservedValue) { got += value }
        override fun onOutputConfig(config: Any) { got += config }
        override fun onEncodedData(chunk: EncodedChunk) { got += chunk }
        override fun onSurface(surface: Surface) { got += surface }
        override fun onTypeface(typeface: Typeface) { got += typeface }
        override fun consume(element: StreamElement) { got += element }
        override fun onSessionError(settings: SessionSettings, kind: SessionErrorKind) { got += kind }
        override fun onEvent(event: CameraEvent) { got += event }
    }

    val rec = Rec()
    /**
     * Builds a fresh task for each call and runs it on the test thread.
     */
    fun run(kind: Int, owner: Any?, task: Any?) = DispatchTask(kind, owner, task).run()

    @Test
    fun hostKindsReachResultServiceAndChannel() {
        // Kind 0 answers the result with the payload.
        run(0, rec, true)
        val svc = BackgroundService()
        val json = JSONObject("{\"action\":\"stop\"}")
        // Kind 1 hands the JSON to the background service, which records it in sentToDart.
        run(1, svc, json)
        // Kind 4 posts the message through the JavaScript channel, whose handler receives the
        // channel name and the message.
        run(4, JavaScriptChannel("ch") { n, m -> got += "$n/$m" }, "hi")
        assertEquals(listOf(true, "ch/hi"), got)
        assertEquals(listOf(json), svc.sentToDart)
    }

    @Test
    fun firebaseKindsCompleteTheSource() {
        val app = FirebaseApp.initializeApp("app1")
        val found = tasks.CompletionSource<Any?>()
        // Kind 2 looks the app up by name: a known name completes with that app, and an unknown
        // one fails with IllegalStateException.
        run(2, "app1", found)
        assertSame(app, found.task.result)
        val missing = tasks.CompletionSource<Any?>()
        run(2, "nope", missing)
        assertTrue(missing.task.exception is IllegalStateException)
        FlutterFirebasePluginRegistry.registeredPlugins["auth"] = java.util.function.Function { (it as FirebaseApp).name }
        val constants = tasks.CompletionSource<Any?>()
        // Kind 3 collects, for each registered plugin, what its function returns for the app,
        // keyed by the plugin's name.
        run(3, app, constants)
        assertEquals(mapOf("auth" to "app1"), constants.task.result)
    }

    @Test
    fun sinkKindsSendWhileListenedAndDropOtherwise() {
        val state = StateEventStream()
        val scan = ScannerEventStream()
        state.onListen(null, rec)
        scan.onListen(null, rec)
        // While the stream is listened to, kind 5 sends values()[2] as 2, and kind 18 sends the
        // scanner payload.
        run(5, state, PeripheralState.values()[2])
        run(18, scan, "code")
        state.onCancel(null)
        scan.onCancel(null)
        // After onCancel both kinds drop their payloads, so neither IDLE nor "late" appears.
        run(5, state, PeripheralState.IDLE)
        run(18, scan, "late")
        assertEquals(listOf(2, "code"), got)
    }

    @Test
    fun forwardingKindsAndRemovals() {
        val values = listOf(ObservedValue(), ObservedValue(), EncodedChunk(), Surface(SurfaceTexture(0)),
            Typeface.DEFAULT, StreamElement(), CameraEvent())
        // Kind 9 takes a map entry of observer and executor and delivers the value through that
        // executor.
        run(9, java.util.AbstractMap.SimpleEntry(rec, Executor { it.run() }), values[0])
        // Kinds 11, 15, 16, 23, 24 and 29 forward their payloads straight to rec, and they land in
        // got in this order.
        run(11, rec, values[1])
        run(15, rec, values[2])
        run(16, rec, values[3])
        run(23, rec, values[4])
        run(24, rec, values[5])
        run(29, rec, values[6])
        // Kind 26 reports SESSION_ERROR_SURFACE_NEEDS_RESET to rec for the given settings.
        run(26, rec, SessionSettings())
        assertEquals(values + SessionErrorKind.SESSION_ERROR_SURFACE_NEEDS_RESET, got)
        val enc = MediaEncoder("enc", null)
        val buf = CodecInputBuffer()
        enc.inputBuffers.add(buf)
        val k = arrayOfNulls<CallbackToFutureAdapter.Completer<Any?>>(1)
        // getFuture runs the resolver at once, so k[0] holds the completer before it is queued.
        CallbackToFutureAdapter.getFuture<Any?> { k[0] = it; "k" }
        enc.acquisitions.add(k[0])
        val reg = ObserverRegistry()
        reg.observers[rec] = Executor { it.run() }
        // Kinds 6, 8 and 10 each remove their payload from the owner: the input buffer, the
        // pending acquisition and the observer.
        run(6, enc, buf)
        run(8, enc, k[0])
        run(10, reg, rec)
        assertTrue(enc.inputBuffers.isEmpty() && enc.acquisitions.isEmpty() && reg.observers.isEmpty())
    }

    @Test
    fun kind7FlushesTheCodecCallbackOnTheExecutor() {
        val cb = CodecCallback(MediaEncoder("enc", null))
        // Kind 7 runs on the given executor and leaves the codec callback marked reset.
        run(7, Executor { it.run() }, cb)
        assertTrue(cb.codecReset)
    }

    @Test
    fun kind12ReportsCodecErrorsOnlyInActiveStates() {
        // The exception is built reflectively through its declared (int, int, String) constructor,
        // made accessible first.
        val ex = MediaCodec.CodecException::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance(1, 2, "boom")
        for (state in EncoderState.values()) {
            val enc = MediaEncoder("enc", null).apply { this.state = state }
            run(12, CodecCallback(enc), ex)
            // States with ordinals 1 through 6 move to ERROR with the exception's message; all
            // other states keep their state and get no message.
            val active = state.ordinal in 1..6
            assertEquals(if (active) EncoderState.ERROR else state, enc.state)
            assertEquals(if (active) "boom" else null, enc.errorMessage)
        }
    }

    /**
     * The encoder gets rec as its callback and the given executor, which kind 13 posts through.
     */
    private fun encoder(state: EncoderState, exec: Executor?) = MediaEncoder("enc", VideoSettings(10, 30)).apply {
        this.state = state
        callback = rec
        callbackExecutor = exec
    }

    @Test
    fun kind13PostsTheTimeLapseFormatToTheListener() {
        val format = MediaFormat()
        run(13, CodecCallback(encoder(EncoderState.STARTED, Executor { it.run() })), format)
        // The listener gets a MixedCallbackHandler of type 8 wrapping the same format. The format
        // now carries the time-lapse keys, with fps 10 matching the encoder's VideoSettings(10,
        // 30).
        val config = got.single() as MixedCallbackHandler
        assertEquals(8, config.type)
        assertSame(format, config.target)
        assertEquals(10, format.getInteger("time-lapse-fps"))
        assertEquals(1, format.getInteger("time-lapse-enable"))
    }

    @Test
    fun kind13DropsResetOrIdleFormatsAndLogsRejection() {
        // There are three drop paths: a reset callback logs, a RELEASED encoder stays silent, and
        // a PAUSED one whose executor rejects the post logs the rejection.
        val reset = CodecCallback(encoder(EncoderState.STARTED, Executor { it.run() })).apply { codecReset = true }
        run(13, reset, MediaFormat())
        run(13, CodecCallback(encoder(EncoderState.RELEASED, Executor { it.run() })), MediaFormat())
        run(13, CodecCallback(encoder(EncoderState.PAUSED, Executor { throw RejectedExecutionException() })), MediaFormat())
        // Nothing reaches rec, and exactly two messages are logged under the encoder's name, in
        // this order.
        assertTrue(got.isEmpty())
        assertEquals(listOf("Receives onOutputFormatChanged after codec is reset.", "Unable to post to the supplied executor."),
            ShadowLog.getLogsForTag("enc").map { it.msg })
    }

    @Test
    fun kind17RunsTheTaskThenSchedulesTheNext() {
        val handed = ArrayDeque<Runnable>()
        // The queue hands its executor one runnable at a time; it hands on the next only when the
        // current one finishes.
        val q = SerialTaskQueue { handed += it }
        q.execute { got += "x" }
        q.execute { throw IllegalStateException() }
        q.execute { got += "y" }
        // Three tasks are queued, yet only one has been handed on.
        assertEquals(1, handed.size)
        handed.removeFirst().run()
        // The throwing task still hands on the next one, so the failure does not stall the queue.
        assertThrows(IllegalStateException::class.java) { handed.removeFirst().run() }
        handed.removeFirst().run()
        assertEquals(listOf("x", "y"), got)
        // After the last task, nothing more is handed on.
        assertTrue(handed.isEmpty())
    }

    @Test
    fun kind19MapsScannerErrors() {
        // Kind 19 maps each scanner error type to its message under the code MobileScanner. The
        // two-argument constructor with a plain Exception gives the unknown-error text.
        for (e in listOf(AlreadyStarted(), CameraError(), NoCamera())) run(19, rec, e)
        DispatchTask(Exception(), rec).run()
        assertEquals(listOf("MobileScanner: Called start() while already started", "MobileScanner: Error occurred when setting up camera!",
            "MobileScanner: No camera found or failed to open camera!", "MobileScanner: Unknown error occurred."), got)
    }

    @Test
    fun scannerKindsAnswerAndClearThePendingResult() {
        // Kind 21 answers with a map of texture id, size, torch state and camera count, compared
        // through its string form.
        run(21, rec, StartInfo(7, 1280.0, 720.0, 0, 2))
        val h = ScannerHandler().apply { pendingResult = rec }
        // Kind 20 sends an error to the pending result and clears it.
        run(20, h, "denied")
        assertNull(h.pendingResult)
        // With no pending result, kind 22 sends nothing; with one, it sends a barcode event and
        // clears the result.
        run(22, h, listOf("x"))
        h.pendingResult = rec
        run(22, h, listOf("x"))
        assertNull(h.pendingResult)
        // Kind 20 with nothing pending sends nothing, so got holds only three entries.
        run(20, h, "none")
        assertEquals("{textureId=7, size={width=1280.0, height=720.0}, currentTorchState=0, numberOfCameras=2}", got[0].toString())
        assertEquals(listOf("MobileScanner: denied", mapOf("name" to "barcode", "data" to listOf("x"))), got.drop(1))
    }

    @Test
    fun kind25RemovesFinishedCaptureCallbacks() {
        val a = CaptureResultCallback { got += "a"; true }
        val b = CaptureResultCallback { got += "b"; false }
        val set = CaptureCallbackSet().apply { callbacks += listOf(a, b) }
        // Kind 25 calls every capture callback with the result, here null, and removes those that
        // return true.
        run(25, set, null as TotalCaptureResult?)
        assertEquals(setOf("a", "b"), got.toSet())
        assertEquals(setOf(b), set.callbacks)
    }

    @Test
    fun kind27ReleasesSurfaceAndTexture() {
        val texture = object : SurfaceTexture(0) { override fun release() { got += "texture" } }
        val surface = Surface(texture)
        // Kind 27 releases both the surface and the texture.
        run(27, surface, texture)
        assertFalse(surface.isValid)
        assertEquals(listOf("texture"), got)
    }

    @Test
    fun kind28MarksTheUseCaseInactive() {
        val op = CameraOperator()
        // Entries a and c are active and attached; b is active but not attached.
        op.attachState.entries["a"] = UseCaseEntry().apply { active = true; attached = true }
        op.attachState.entries["b"] = UseCaseEntry().apply { active = true }
        op.attachState.entries["c"] = UseCaseEntry().apply { active = true; attached = true }
        op.updateSession()
        run(28, op, "a")
        // Kind 28 marks the named use case inactive. a, still attached, stays as an inactive
        // entry, while b, now neither active nor attached, is removed.
        run(28, op, "b")
        assertEquals(listOf("a", "c"), op.attachState.entries.keys.toList())
        assertFalse(op.attachState.entries["a"]!!.active)
        // The session keeps only entries that are both active and attached.
        assertEquals(listOf("c"), op.sessionUseCases)
        op.attachState.entries["c"]!!.attached = false
        // An unknown name still rebuilds the session, which is now empty since c is detached, and
        // logs the INACTIVE line.
        run(28, op, "x")
        assertEquals(listOf<String>(), op.sessionUseCases)
        assertEquals("Use case x INACTIVE", ShadowLog.getLogsForTag("CameraOperator").last().msg)
    }
}
