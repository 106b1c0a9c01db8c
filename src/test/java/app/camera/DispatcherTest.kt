/*
 * Dispatcher is one class whose constructor picks its role. The roles covered here are camera
 * session and camera manager wrapper, value holder, task sequencer, queue, Bluetooth audio router,
 * and adapters between observers. Integer first arguments select several of these roles. Each test
 * builds one kind and drives it through Robolectric shadows or the small fakes defined here, then
 * asserts on what those fakes recorded. Shared fields supply the application context, the
 * AudioManager whose shadow the routing tests fill with devices, and a StateCallback that collects
 * opened cameras.
 */
package app.camera

import android.content.Context
import android.graphics.Insets
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.signify.hue.flutterreactiveble.ble.RequestConnectionPrioritySuccess
import executorutil.DirectExecutors.DIRECT
import io.reactivex.exceptions.CompositeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * One instance is shared by the camera manager tests; the availability test inspects it
     * directly after each register and unregister call.
     */
    private val compat = A.F_2(Handler(Looper.getMainLooper()))
    private val e = Exception("e")
    private val am = ctx.getSystemService(AudioManager::class.java)

    /**
     * A minimal capture session. The three burst and repeating methods each keep the callback they
     * receive and return a distinct id: 1, 2 and 3. The test can then check which method
     * Dispatcher forwarded to and fire the stored callback by hand.
     */
    class Session : CameraCaptureSession() {
        var cb: CaptureCallback? = null
        private fun keep(c: CaptureCallback, n: Int): Int { cb = c; return n }
        override fun captureBurst(l: List<CaptureRequest>, c: CaptureCallback, h: Handler?) = keep(c, 1)
        override fun setRepeatingBurst(l: List<CaptureRequest>, c: CaptureCallback, h: Handler?) = keep(c, 2)
        override fun setRepeatingRequest(r: CaptureRequest, c: CaptureCallback, h: Handler?) = keep(c, 3)
        override fun capture(r: CaptureRequest, c: CaptureCallback, h: Handler?) = TODO()
        override fun getDevice() = TODO()
        override fun prepare(s: Surface) = TODO()
        override fun prepare(n: Int, s: Surface) = TODO()
        override fun tearDown(s: Surface) = TODO()
        override fun finalizeOutputConfigurations(l: List<OutputConfiguration>) = TODO()
        override fun stopRepeating() = TODO()
        override fun abortCaptures() = TODO()
        override fun isReprocessable() = TODO()
        override fun getInputSurface() = TODO()
        override fun close() = TODO()
    }

    /**
     * Appends every event it receives, in order, to got. Completion is recorded as the string
     * "done", so values, errors and completion can be compared in one list.
     */
    class Obs : r9.r_2<Any?>, r9.b_2 {
        val got = mutableListOf<Any?>()
        override fun b(d: t9.c_2) { got += d }
        override fun onError(e: Throwable) { got += e }
        override fun onSuccess(value: Any?) { got += value }
        override fun a() { got += "done" }
    }

    /**
     * Records the coordinator passed to c0 in the shared list, which is how the node-update test
     * sees which nodes were reached.
     */
    class Node(val got: MutableList<Any>) : b1.p_2(), A1.r_2 {
        override fun c0(coordinator: Any) { got += coordinator }
    }

    private val opened = mutableListOf<CameraDevice>()
    /**
     * Collects every device reported as opened; the open test counts these after idling the main
     * looper.
     */
    private val stateCb = object : CameraDevice.StateCallback() {
        override fun onOpened(c: CameraDevice) { opened += c }
        override fun onDisconnected(c: CameraDevice) {}
        override fun onError(c: CameraDevice, error: Int) {}
    }

    @Test
    fun sessionWrappersForwardCallbacksThroughTheExecutor() {
        val s = Session()
        val d = Dispatcher(s, A.n(Handler(Looper.getMainLooper())))
        val seen = mutableListOf<Int>()
        var posted = 0
        val cb = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureSequenceCompleted(s: CameraCaptureSession, id: Int, frame: Long) { seen += id }
        }
        // Counts each post and runs the task inline. The final count of posts therefore shows that
        // every callback went through this executor and not straight to cb.
        val ex = P.j_2 { posted++; it.run() }
        assertEquals(1, d.captureBurst(emptyList(), ex, cb))
        // Fires whatever callback the session stored, which is the wrapper Dispatcher passed in.
        // Id 10 reaching seen shows that the wrapper forwards to cb.
        s.cb!!.onCaptureSequenceCompleted(s, 10, 0)
        assertEquals(2, d.setRepeatingBurst(emptyList(), ex, cb))
        s.cb!!.onCaptureSequenceCompleted(s, 20, 0)
        assertEquals(3, d.setRepeatingRequest(ReflectionHelpers.callConstructor(CaptureRequest::class.java), ex, cb))
        s.cb!!.onCaptureSequenceCompleted(s, 30, 0)
        assertEquals(listOf(10, 20, 30), seen)
        // Three sequences gave three posts, one post per forwarded callback.
        assertEquals(3, posted)
    }

    @Test
    fun cameraManagerGivesCharacteristicsAndOpensThroughTheExecutor() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        val d = Dispatcher(ctx, compat)
        // d.primary is the manager Dispatcher took from the context. Its shadow must register
        // camera "0" before the lookup.
        shadowOf(d.primary as CameraManager).addCamera("0", chars)
        assertSame(chars, d.getCameraCharacteristics("0"))
        d.openCamera("0", DIRECT, stateCb)
        // The open result is only delivered when the main looper runs, so the looper is idled
        // before opened devices are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, opened.size)
    }

    /**
     * A shadow whose characteristics lookup throws a CAMERA_ERROR access exception. The test below
     * expects both lookup and open to surface CameraAccessExceptionCompat rather than the platform
     * exception.
     */
    @Implements(CameraManager::class)
    class FailingCameraManager : ShadowCameraManager() {
        @Implementation
        override fun getCameraCharacteristics(id: String) = throw CameraAccessException(CameraAccessException.CAMERA_ERROR)
    }

    @Test
    @Config(shadows = [FailingCameraManager::class])
    fun accessErrorsBecomeTheCompatException() {
        val d = Dispatcher(ctx, compat)
        assertThrows(CameraAccessExceptionCompat::class.java) { d.getCameraCharacteristics("0") }
        assertThrows(CameraAccessExceptionCompat::class.java) { d.openCamera("0", DIRECT, stateCb) }
    }

    @Test
    fun availabilityCallbacksShareOneWrapperUntilUnregistered() {
        val d = Dispatcher(ctx, compat)
        val cb = object : CameraManager.AvailabilityCallback() {}
        // A null executor is rejected with this exact message before anything is stored, as the
        // isEmpty check after it confirms.
        assertEquals("executor was null", assertThrows(IllegalArgumentException::class.java) { d.registerAvailabilityCallback(null, cb) }.message)
        assertTrue(compat.a.isEmpty())
        d.registerAvailabilityCallback(DIRECT, cb)
        val wrapper = compat.a[cb] as A.A_2
        // Registering the same callback a second time keeps the first wrapper and adds no second
        // entry.
        d.registerAvailabilityCallback(DIRECT, cb)
        assertSame(wrapper, compat.a[cb])
        assertEquals(1, compat.a.size)
        d.unregisterAvailabilityCallback(cb)
        assertTrue(compat.a.isEmpty())
        assertTrue(wrapper.d)
    }

    @Test
    fun holdersGiveTheirValues() {
        // Each single-argument constructor holds one value. A View gives its context's input
        // method manager, a node with a state gives back that state, and insets bounds print with
        // the platform Bounds format.
        val d = Dispatcher(View(ctx))
        assertSame(ctx.getSystemService(Context.INPUT_METHOD_SERVICE), d.getInputMethodManager())
        val v = y1.M_2()
        assertSame(v, Dispatcher(A1.M_2(), v).getState())
        assertEquals(
            "Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}",
            Dispatcher(WindowInsetsAnimation.Bounds(Insets.of(1, 2, 3, 4), Insets.of(5, 6, 7, 8))).toString()
        )
    }

    @Test
    fun sequencerRunsTasksInTurnAndSkipsCancelledOnes() {
        // Case 26 is a sequencer: a submitted task starts only after the future of the task before
        // it has completed.
        val seq = Dispatcher(26)
        val fA = SettableFuture.create<Any?>()
        val ran = mutableListOf<String>()
        val a = seq.submitAsync(G6.B_2 { ran += "A"; fA }, DIRECT)
        // B is cancelled while still queued, so its callable never runs and the run order goes
        // straight from A to C.
        seq.submitAsync(G6.B_2 { ran += "B"; fA }, DIRECT).cancel(false)
        val c = seq.submitAsync(G6.B_2 { ran += "C"; Futures.immediateFuture("c") }, DIRECT)
        // C has not run yet because A's future is still pending; setting it on the next line
        // releases C.
        assertEquals(listOf("A"), ran)
        fA.set("a")
        assertEquals(listOf("A", "C"), ran)
        assertEquals("a", a.get())
        assertEquals("c", c.get())
    }

    @Test
    fun runOnceTaskCallsItsCallableOnce() {
        var calls = 0
        val callable = G6.B_2<Any?> { calls++; Futures.immediateFuture("x") }
        // The first call() runs the callable and passes on its future. A second call returns a
        // cancelled future without calling it again, so calls stays 1. toString gives the
        // callable's own text.
        val task = Dispatcher(25, G6.L_2(G6.K_2.NOT_RUN), callable)
        assertEquals("x", task.call().get())
        assertTrue(task.call().isCancelled)
        assertEquals(1, calls)
        assertEquals(callable.toString(), task.toString())
    }

    @Test
    fun queueIsFifoAndClears() {
        // Case 27 is a first-in, first-out queue. poll on an empty queue gives null, and
        // offer(null) throws a NullPointerException with a fixed message.
        val q = Dispatcher(27)
        assertTrue(q.isEmpty())
        q.offer(1)
        assertFalse(q.isEmpty())
        q.offer(2)
        assertEquals(listOf<Any?>(1, 2, null), listOf(q.poll(), q.poll(), q.poll()))
        assertTrue(q.isEmpty())
        listOf(1, 2, 3).forEach { q.offer(it) }
        q.clear()
        assertTrue(q.isEmpty())
        assertEquals("Null is not a valid element", assertThrows(NullPointerException::class.java) { q.offer(null) }.message)
    }

    /**
     * Builds a device of the given type, then sets mRole on the device's port by reflection before
     * the device is handed to the shadow AudioManager.
     */
    private fun device(type: Int) = AudioDeviceInfoBuilder.newBuilder().setType(type).build().also {
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(it, "mPort"), "mRole", 1)
    }

    @Test
    fun bluetoothRoutingWithoutAnUsableScoInputOnlyCallsOnDone() {
        // Case 19 routes audio over Bluetooth. Every start call in this test must still run onDone
        // exactly once, and none may set a communication device.
        val d = Dispatcher(ctx, 19)
        var done = 0
        val onDone = { done++ }
        // Five attempts are made, none with a usable SCO input. The first two run before any input
        // exists, the next two with only a built-in mic, and the last after a stop with an SCO
        // input that was never offered as a communication device.
        d.startBluetoothRouting(H7.d_2(false, null), onDone)
        d.startBluetoothRouting(H7.d_2(true, device(AudioDeviceInfo.TYPE_BUILTIN_MIC)), onDone)
        assertNull(d.secondary)
        shadowOf(am).addInputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_MIC), false)
        d.startBluetoothRouting(H7.d_2(true, null), onDone)
        d.startBluetoothRouting(H7.d_2(true, null), onDone)
        d.stopBluetoothRouting()
        shadowOf(am).addInputDevice(device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO), false)
        d.startBluetoothRouting(H7.d_2(true, null), onDone)
        assertEquals(5, done)
        assertNull(am.communicationDevice)
    }

    @Test
    fun bluetoothRoutingPicksTheScoDeviceAndStopsRepeatably() {
        val sco = device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        shadowOf(am).addInputDevice(sco, false)
        shadowOf(am).addAvailableCommunicationDevice(sco, false)
        // Here the SCO device is both an input and an available communication device, and SCO is
        // allowed off-call, so routing can select it.
        shadowOf(am).setIsBluetoothScoAvailableOffCall(true)
        val d = Dispatcher(ctx, 19)
        var done = 0
        d.startBluetoothRouting(H7.d_2(true, sco)) { done++ }
        assertSame(sco, am.communicationDevice)
        assertTrue((d.secondary as D7.b_2).h)
        assertEquals(1, done)
        d.stopBluetoothRouting()
        // A second stop must not throw. After stopping, the communication device is cleared and no
        // broadcast receiver is left registered.
        d.stopBluetoothRouting()
        assertNull(am.communicationDevice)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.isEmpty())
    }

    @Test
    fun adaptersRouteSubscriptionsAndEvents() {
        val o = Obs()
        // These are four separate instances, so each assertSame below shows exactly which one an
        // adapter kept.
        val (h6, h15, d1, d2) = List(4) { A9.a_2() }
        // None of the b calls reach o, since got holds neither d1 nor d2. Instead, case 6 leaves
        // d1 in h6 and case 15 leaves the later d2 in h15. Completion, values and errors are
        // passed to o in call order, giving "done", e, 1, 2, e.
        Dispatcher(6, h6, o).apply { b(d1); a(); onError(e) }
        Dispatcher(15, o, h15).apply { b(d1); b(d2); onSuccess(1) }
        Dispatcher(22, A9.a_2(), o).apply { onSuccess(2); onError(e) }
        assertSame(d1, h6.get())
        assertSame(d2, h15.get())
        assertEquals(listOf("done", e, 1, 2, e), o.got)
    }

    @Test
    fun mapperPassesResultsAndReportsNullsAndThrows() {
        val o = Obs()
        // Case 7 maps 2 through the function to 20 and turns a null result into an error with a
        // fixed message. Case 5 reports the mapper's own exception. Errors are compared by message
        // so that they fit in one list with the values.
        Dispatcher(7, o, v9.d_2<Any?, Any?> { (it as Int) * 10 }).onSuccess(2)
        Dispatcher(7, o, v9.d_2<Any?, Any?> { null }).onSuccess(2)
        Dispatcher(5, o, v9.d_2<Any?, Any?> { throw e }).onSuccess(2)
        assertEquals(listOf(20, "The mapper function returned a null value.", "e"), o.got.map { (it as? Throwable)?.message ?: it })
    }

    @Test
    fun doOnErrorAndDoOnSuccessConsumeThenPassOn() {
        val o = Obs()
        val seen = mutableListOf<Any?>()
        val t = Exception("t")
        // Case 20 hands the error to the consumer, then to o. If the consumer throws t, o instead
        // gets a CompositeException holding e and t. Case 21 does the same for success values, but
        // a throwing consumer makes o receive t in place of the value 2.
        Dispatcher(20, o, A9.h_2(s0.w0_2 { seen += it })).onError(e)
        Dispatcher(20, o, A9.h_2(s0.w0_2 { throw t })).onError(e)
        Dispatcher(21, o, A9.h_2(v9.c_2<Any?> { seen += it })).onSuccess(1)
        Dispatcher(21, o, A9.h_2(v9.c_2<Any?> { throw t })).onSuccess(2)
        assertEquals(listOf(e, 1), seen)
        assertSame(e, o.got[0])
        assertEquals(listOf(e, t), (o.got[1] as CompositeException).exceptions)
        assertEquals(listOf(1, t), o.got.drop(2))
    }

    @Test
    fun connectionPriorityResultIsReported() {
        val o = Obs()
        // Case 0 reports a success object for a string id. An empty id gives a
        // NullPointerException with a fixed message, and a non-string id gives a
        // ClassCastException.
        for (id in listOf("AA:BB", "", 5)) Dispatcher(0, o, A9.h_2(D3.h_2(id))).a()
        assertEquals(RequestConnectionPrioritySuccess("AA:BB"), o.got[0])
        assertEquals("The value supplied is null", (o.got[1] as NullPointerException).message)
        assertTrue(o.got[2] is ClassCastException)
    }

    @Test
    fun nodeUpdatesReachFlaggedNodesOfIdlePlacedNodes() {
        val got = mutableListOf<Any>()
        // Only head, k1 and k2 are expected to record, each exactly once. The walk follows head's
        // A link to del, then del's K chain from k1 to k2, but late, linked from del through A, is
        // never reached.
        val late = Node(got).apply { x = 256; coordinator = "late" }
        val del = A1.o_2().apply { x = 256; A = late }
        del.K = Node(got).apply { x = 256; coordinator = "k1"; A = Node(got).apply { x = 256; coordinator = "k2" } }
        val root = A1.M_2().apply { j0 = 1; placed = true; Z.B = Node(got).apply { x = 256; y = 256; coordinator = "head"; A = del } }
        val skipped = A1.M_2()
        // skipped is attached under root but never placed. After dispatch, the placed root with j0
        // = 1 ends with i0 false, while skipped ends with i0 true.
        root.z().b(skipped)
        Dispatcher.dispatchNodeUpdates(root)
        assertEquals(setOf("head", "k1", "k2"), got.toSet())
        assertEquals(3, got.size)
        assertFalse(root.i0)
        assertTrue(skipped.i0)
    }
}
