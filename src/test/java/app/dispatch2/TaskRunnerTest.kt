/*
 * Exercises TaskRunner, a Runnable built from an integer kind and a payload, whose run performs
 * one kind-specific step on that payload. The steps covered include stopping recorders and audio
 * inputs, retrying video setup, completing futures, sending content-capture events, closing
 * cameras, flushing batches and remeasuring panels. Each test builds a payload, runs one or more
 * kinds against it, and checks the payload's state, the logs or the callbacks afterwards. A direct
 * executor keeps executor work on the calling thread, and the main looper is idled wherever the
 * platform posts work. QuirkRegistry is global, so the quirk test clears it in finally to keep
 * later tests unaffected.
 */
package app.dispatch2

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.*
import android.view.View
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.p_2
import audio.AudioInput
import audio.InputState
import cam.*
import capture.*
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.common.util.concurrent.MoreExecutors
import futures.Holder
import gate.Gate
import io.flutter.plugin.platform.PlatformViewsController
import kotlin.jvm.internal.Ref
import launch.*
import media.Flusher
import media.RecordingSource
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import panels.*
import quirks.QuirkRegistry
import refresh.Refresher
import settle.SettleTracker
import signal.Signal

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val direct = MoreExecutors.directExecutor()

    /**
     * run builds a new TaskRunner for every call, so what a repeated run does depends only on the
     * payload's state.
     */
    private fun run(kind: Int, payload: Any?) = TaskRunner(kind, payload).run()

    @Test
    fun kind0StopsTheSourceOnlyUnderTheQuirk() {
        val source = RecordingSource()
        // Without the quirk, kind 0 leaves the source streaming.
        run(0, source)
        assertTrue(source.streaming)
        QuirkRegistry.quirks[DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java] = DeactivateEncoderSurfaceBeforeStopEncoderQuirk()
        try {
            run(0, source)
        } finally {
            QuirkRegistry.quirks.clear()
        }
        assertFalse(source.streaming)
        // Only the run made while the quirk was registered stopped streaming, yet both runs logged
        // under Recorder, one line each.
        assertEquals(2, ShadowLog.getLogsForTag("Recorder").size)
    }

    @Test
    fun kind1RetriesAnUncancelledSetupOnceTheCurrentOneEnds() {
        val recorder = VideoRecorder(direct)
        val state = recorder.setupVideo("surface", "cb", 2)
        // Kind 1 doesn't replace the setup in progress; once finishSetup ends it, a retry starts
        // with the attempt raised from 2 to 3, the same surface and callback, and a log naming the
        // old attempt, #2.
        run(1, p_2(0, null, state))
        assertSame(state, recorder.current)
        recorder.finishSetup()
        val retry = recorder.current!!
        assertEquals(listOf(3, "surface", "cb"), listOf(retry.attempt, retry.surface, retry.callback))
        assertEquals("Retry setupVideo #2", ShadowLog.getLogsForTag("Recorder").single().msg)
        // A cancelled setup is not retried, so finishing leaves it current.
        retry.cancelled = true
        run(1, p_2(0, null, retry))
        recorder.finishSetup()
        assertSame(retry, recorder.current)
    }

    @Test
    fun kind3CompletesTheHeldFutureWithNull() {
        var holder: Holder? = null
        // Holder wraps the completer that the adapter hands out, and kind 3 completes the future
        // with null.
        val future = CallbackToFutureAdapter.getFuture<Any?> { holder = Holder(it); "held" }
        run(3, holder)
        assertTrue(future.isDone && future.get() == null)
    }

    @Test
    fun kind4SendsADisappearEventPerVanishedId() {
        // 9 ids take two control groups: ids in group 1 are read from elements[8 + slot].
        val view = CaptureView(SemanticsNode(1, (2..9).map { SemanticsNode(it) }))
        val tracker = ContentCaptureTracker(view, "s")
        tracker.storeIds(tracker.currentIds())
        // The new tree keeps 2 and 3, adds 10 and drops 1 and 4 through 9.
        view.root = SemanticsNode(2, listOf(SemanticsNode(3), SemanticsNode(10)))
        tracker.active = false
        // While the tracker is inactive, kind 4 only marks it pending; the run after reactivation
        // sends the events, enables capture and clears pending.
        run(4, tracker)
        assertTrue(tracker.pending)
        tracker.active = true
        run(4, tracker)
        assertTrue(view.captureEnabled)
        val gone = tracker.events.filter { it.type == EventType.VIEW_DISAPPEAR }.map { it.id }.sorted()
        // Seven ids vanished, and each gave one VIEW_DISAPPEAR event and one Signal; 10 is
        // announced last with VIEW_APPEAR, and previousIds becomes the new set {2, 3, 10}.
        assertEquals(listOf(1, 4, 5, 6, 7, 8, 9), gone)
        assertEquals(7, tracker.notifier.count { it == Signal.INSTANCE })
        assertEquals(ViewEvent(10, "s", EventType.VIEW_APPEAR, null), tracker.events.last())
        assertEquals(listOf(2, 3, 10), tracker.previousIds.toList().sorted())
        assertFalse(tracker.pending)
    }

    @Test
    fun kind6RunsThePendingRunnableOnceAndKeepsItIfItThrows() {
        var runs = 0
        val holder = RunnableHolder { runs++ }
        // Kind 6 drops the pending runnable only after it returns, so the second run does nothing,
        // while a runnable that throws stays pending.
        run(6, holder)
        run(6, holder)
        assertEquals(1, runs)
        val failing = Runnable { throw IllegalStateException() }
        holder.pending = failing
        assertThrows(IllegalStateException::class.java) { run(6, holder) }
        assertSame(failing, holder.pending)
    }

    @Test
    fun kinds8And10StopAStartedAudioInput() {
        val input = AudioInput(direct)
        // A stop sent through SourceHolder before start only marks pendingStop; after start, the
        // input ends CONFIGURED with its configuration applied once.
        run(10, SourceHolder(input))
        assertTrue(input.pendingStop)
        input.start()
        run(10, SourceHolder(input))
        assertEquals(listOf(InputState.CONFIGURED, 1), listOf(input.state, input.configsApplied))
        input.release()
        // Kind 8 on a released input keeps it RELEASED and logs that stop is a no-op.
        run(8, input)
        assertEquals(InputState.RELEASED, input.state)
        assertEquals("AudioSource is released. Calling stop() is a no-op.", ShadowLog.getLogsForTag("AudioSource").single().msg)
    }

    @Test
    fun singleCallKindsReachTheirPayload() {
        var processed = 0
        // Each of these kinds makes one call on its payload; body counts the launcher, the pending
        // platform-view update, the flusher and the refresher, 4 in all.
        run(2, Processor { processed++ })
        val carousel = CarouselLayoutManager().also { run(5, it) }
        var body = 0
        run(7, Launcher { body++ })
        val controller = PlatformViewsController()
        controller.pendingUpdates.add(Runnable { body++ })
        run(11, controller)
        run(12, Flusher { body++ })
        val gate = Gate().also { run(13, it) }
        val session = CaptureSession().also { run(18, SessionHolder(it)) }
        run(19, Refresher { body++ })
        // The two-argument constructor with true is run too and must not throw.
        TaskRunner(p_2(0, null, null), true).run()
        assertEquals(listOf(1, 1, 4), listOf(processed, carousel.refreshes, body))
        assertFalse(gate.active)
        assertTrue(session.released)
    }

    @Test
    fun kind14RecreatesAnActivityThatIsNotFinishing() {
        val (live, finishing) = List(2) { Robolectric.buildActivity(Activity::class.java).setup().get() }
        finishing.finish()
        // Kind 14 recreates only an activity that is not finishing; the old instance is destroyed
        // once the main looper runs, so only live reports destroyed.
        run(14, live)
        run(14, finishing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), listOf(live.isDestroyed, finishing.isDestroyed))
    }

    @Test
    fun kind15ContinuesSettlingOrSetsTheTargetState() {
        val behavior = SideSheetBehavior<View>().apply { i = SideSheetBehavior.DragHelper().apply { frames = 2 }; h = 2 }
        val tracker = SettleTracker(behavior, 3)
        // Each run steps the DragHelper down one frame: the first run goes from 2 to 1, reposts
        // and leaves h at 2; the second reaches 0, stops posting and sets h to the tracker's 3.
        run(15, tracker)
        assertEquals(listOf(true, 1, 2), listOf(tracker.posted, behavior.i!!.frames, behavior.h))
        run(15, tracker)
        assertEquals(listOf(false, 0, 3), listOf(tracker.posted, behavior.i!!.frames, behavior.h))
    }

    @Test
    fun kind16ClosesTheCamera() {
        val manager = context.getSystemService(CameraManager::class.java)!!
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        var closed = false
        manager.openCamera("0", object : CameraDevice.StateCallback() {
            // Kind 16 closes the camera as soon as it opens, and onClosed fires once the main
            // looper is idled.
            override fun onOpened(camera: CameraDevice) = run(16, camera)
            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) {}
            override fun onClosed(camera: CameraDevice) { closed = true }
        }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }

    @Test
    fun kind17ReopensOnlyFromAReopeningPhase() {
        val camera = CameraHandle(CameraPhase.REOPENING_QUIRK)
        // From REOPENING_QUIRK, kind 17 forces an open; from REOPENING it moves to OPENING with
        // forcedOpen false; a cancelled task does nothing, and running from OPENING throws
        // IllegalStateException.
        run(17, ReopenTask(ReopenOwner(camera, true)))
        assertTrue(camera.forcedOpen)
        camera.state = CameraPhase.REOPENING
        run(17, ReopenTask(ReopenOwner(camera, false)))
        assertEquals(listOf(CameraPhase.OPENING, false), listOf(camera.state, camera.forcedOpen))
        run(17, ReopenTask(ReopenOwner(camera, false)).apply { cancelled = true })
        assertThrows(IllegalStateException::class.java) { run(17, ReopenTask(ReopenOwner(camera, false))) }
    }

    @Test
    fun kind20DispatchesAndClearsThePendingBatch() {
        val sent = ArrayList<List<Any?>>()
        val batch = PendingBatch { sent.add(it) }
        // An empty batch dispatches nothing; a filled one is sent as a single list and cleared,
        // and it is cleared even when dispatch throws.
        run(20, batch)
        batch.pending.addAll(listOf("a", "b"))
        run(20, batch)
        assertEquals(listOf(listOf("a", "b")), sent)
        val failing = PendingBatch { throw IllegalStateException() }
        failing.pending.add("c")
        assertThrows(IllegalStateException::class.java) { run(20, failing) }
        assertTrue(failing.pending.isEmpty())
    }

    @Test
    fun kinds21And24ReachEveryMember() {
        val seen = ArrayList<Notifiable>()
        val set = LinkedHashSet<Notifiable>()
        repeat(2) { set.add(object : Notifiable { override fun notifyOf(source: Notifiable) { seen.add(source) } }) }
        // Kind 21 calls notifyOf on each member with that member as its own source, in set order;
        // kind 24 finishes every activity in the Ref's list.
        run(21, set)
        assertEquals(set.toList(), seen)
        val activities = List(2) { Robolectric.buildActivity(Activity::class.java).setup().get() }
        run(24, Ref.ObjectRef<List<Activity>>().apply { element = activities })
        assertTrue(activities.all { it.isFinishing })
    }

    @Test
    fun panelKindsRemeasureAtTheCurrentBounds() {
        for (kind in listOf(22, 23)) {
            val panel = FramePanel(context).apply { layout(10, 20, 310, 220) }
            // Kinds 22 and 23 remeasure at the laid-out size, 300 by 200 from 310-10 and 220-20,
            // and keep the position at 10,20.
            run(kind, panel)
            assertEquals(listOf(300, 200, 10, 20), listOf(panel.measuredWidth, panel.measuredHeight, panel.left, panel.top))
        }
        val container = ContainerPanel(context).apply { layout(10, 20, 310, 220) }
        run(-1, container)
        assertEquals(300, container.measuredWidth)
        val child = View(context).also { container.addView(it) }
        // Kind 25 lays the child out over the container's whole 300 by 200 area, starting at 0,0.
        run(25, container)
        assertEquals(listOf(0, 0, 300, 200), listOf(child.left, child.top, child.right, child.bottom))
    }
}
