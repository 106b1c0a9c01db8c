/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind and applied to the
 * single payload object, so that any Executor, Handler or future listener can take it as a plain
 * Runnable. Each branch casts payload to the type it expects, so a kind paired with a payload of
 * another type fails with a ClassCastException when run. Kinds 0 through 24 have their own
 * branches, and every other value, negative ones included, falls to the last branch, which treats
 * the payload as a ContainerPanel. No state is kept between calls, so each run acts on the payload
 * as it is at that moment.
 */
package app.dispatch2

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Trace
import android.view.View
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.concurrent.futures.CallbackToFutureAdapter
import audio.AudioInput
import audio.InputState
import cam.CameraPhase
import cam.Notifiable
import cam.PendingBatch
import cam.ReopenTask
import cam.SessionHolder
import capture.ContentCaptureTracker
import capture.EventType
import capture.ViewEvent
import checks.Checks
import cleanup.CleanupTask
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import deferred.DeferredTask
import futures.Holder
import gate.Gate
import io.flutter.plugin.platform.PlatformViewsController
import kotlin.jvm.internal.Ref
import launch.Launcher
import launch.RunnableHolder
import logging.LogHelper
import media.Flusher
import media.RecordingSource
import panels.ContainerPanel
import panels.FramePanel
import panels.ScrollingPanel
import quirks.QuirkRegistry
import recreate.ActivityRestarter
import recreate.LifecycleWatcher
import refresh.Refresher
import settle.SettleTracker
import signal.Signal
import tasks.RetryTask

/**
 * The unchecked casts come from the generic casts in kinds 3, 21 and 24, where payload or its
 * contents are cast from Any? to parameterized types.
 */
@Suppress("UNCHECKED_CAST")
public class TaskRunner(
    @JvmField public val kind: Int,
    @JvmField public val payload: Any?,
) : Runnable {

    /**
     * Builds a kind-9 task around the holder without storing flag, and run does nothing for kind
     * 9, so such a task never touches the holder.
     */
    public constructor(
        holder: androidx.recyclerview.widget.p_2,
        flag: Boolean,
    ) : this(9, holder)

    /**
     * Every branch returns right after its action, so exactly one branch runs per call.
     */
    public override fun run() {
        when (kind) {
            0 -> {
                val source = payload as RecordingSource
                // The branch always logs, but it stops the source through VideoRecorder only when
                // DeactivateEncoderSurfaceBeforeStopEncoderQuirk is registered in QuirkRegistry.
                LogHelper.debug("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                if (QuirkRegistry.quirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    VideoRecorder.stopSource(source)
                }
                return
            }
            1 -> {
                // The VideoSetupState is read from the holder's x. A cancelled state is left
                // alone; otherwise a kind-15 RetryTask carrying the state, surface and callback is
                // added as a listener on the recorder's setupFuture and runs on the recorder's
                // executor.
                val state = (payload as androidx.recyclerview.widget.p_2).x as VideoSetupState
                if (!state.cancelled) {
                    LogHelper.debug("Recorder", "Retry setupVideo #" + state.attempt)
                    val surface = state.surface
                    val callback = state.callback
                    val recorder = state.recorder
                    recorder.setupFuture().addListener(RetryTask(15, state, surface, callback), recorder.executor)
                }
                return
            }
            2 -> {
                (payload as Processor).process()
                return
            }
            3 -> {
                ((payload as Holder).completer as CallbackToFutureAdapter.Completer<Any?>).set(null)
                return
            }
            4 -> {
                val tracker = payload as ContentCaptureTracker
                val active = tracker.isActive()
                val view = tracker.view
                // While the tracker is inactive, nothing is touched: no ids, no events and no
                // pending flag.
                if (active) {
                    // The two Trace sections nest, and each finally ends its own section, so the
                    // trace stays balanced even when a step throws.
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.setCaptureEnabled(true)
                        val previousIds = tracker.previousIds
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        // The metadata array holds one Long per group of eight slots, and elements
                        // are indexed as group*8+slot. Because lastGroup is size - 2, three
                        // metadata words walk groups 0 and 1, and fewer than two words skip the
                        // walk.
                        val lastGroup = metadata.size - 2
                        // Walk the control bytes of the previous id set; every full slot whose id
                        // is no longer present yields a disappear event.
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // A group whose word fails this mask test is skipped without
                                // reading any slot, and the loop moves on to the next group.
                                if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                    // This gives 8 slots for each group before lastGroup and 7 for
                                    // lastGroup itself. With lastGroup 1, group 0 gives (0 -
                                    // 1).inv() = 0, which shifts to 0, while group 1 gives 0.inv()
                                    // = -1, whose top bit shifts down to 1.
                                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slots) {
                                        // Each pass tests the lowest byte of word, where a value
                                        // below 128 marks a full slot; the shift at the end of the
                                        // pass brings the next slot's byte down.
                                        if ((0xffL and word) < 128L) {
                                            val id = elements[(group shl 3) + slot]
                                            // currentIds() is fetched again for every full slot.
                                            // Each id it lacks queues one VIEW_DISAPPEAR event and
                                            // offers one Signal to the notifier.
                                            if (!tracker.currentIds().contains(id)) {
                                                tracker.events.add(ViewEvent(id, tracker.sessionId, EventType.VIEW_DISAPPEAR, null))
                                                tracker.notifier.offer(Signal.INSTANCE)
                                            }
                                        }
                                        word = word shr 8
                                    }
                                    // A count of 7 means the last group was just walked, so the
                                    // loop ends; the group check below ends it when the mask test
                                    // skipped that group.
                                    if (slots != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are sent from the semantics root against rootSnapshot
                            // only after the disappear pass.
                            tracker.sendAppearEvents(view.semanticsOwner.rootNode(), tracker.rootSnapshot)
                        } finally {
                            Trace.endSection()
                        }
                        // The current ids become the previous set for the next run. Since clear
                        // and the pending reset come last, a throw in any earlier step leaves
                        // pending set.
                        tracker.storeIds(tracker.currentIds())
                        tracker.clear()
                        tracker.pending = false
                    } finally {
                        Trace.endSection()
                    }
                }
                return
            }
            5 -> {
                (payload as CarouselLayoutManager).n0()
                return
            }
            6 -> {
                val holder = payload as RunnableHolder
                // The pending Runnable is cleared only after it returns normally; if it throws, it
                // stays in the holder and the next kind-6 run calls it again.
                val pending = holder.pending
                if (pending != null) {
                    pending.run()
                    holder.pending = null
                }
                return
            }
            7 -> {
                Launcher.start(payload as Launcher)
                return
            }
            8 -> {
                val input = payload as AudioInput
                // STARTED reconfigures, RELEASED only warns, and any other state does nothing.
                val state = input.state
                if (state != InputState.STARTED) {
                    if (state == InputState.RELEASED) {
                        LogHelper.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    // The state is set to CONFIGURED before applyConfig runs, so anything
                    // applyConfig reads from state finds CONFIGURED, not STARTED.
                    input.moveTo(InputState.CONFIGURED)
                    input.applyConfig()
                }
                return
            }
            9 -> {
                // Nothing to do for this kind.
                return
            }
            10 -> {
                val input = (payload as SourceHolder).source
                // pendingStop is recorded in every state, even when the input is not STARTED and
                // stop() is skipped.
                input.pendingStop = true
                if (input.state == InputState.STARTED) {
                    input.stop()
                }
                return
            }
            11 -> {
                PlatformViewsController.b(payload as PlatformViewsController)
                return
            }
            12 -> {
                (payload as Flusher).flush()
                return
            }
            13 -> {
                (payload as Gate).active = false
                return
            }
            14 -> {
                val activity = payload as Activity
                if (!activity.isFinishing) {
                    // handler and relaunch are read before the version check, though only the
                    // pre-P path uses them.
                    val handler = ActivityRestarter.mainHandler
                    val relaunch = ActivityRestarter.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // Older releases relaunch through reflection; any failure falls back to recreate().
                        var restarted = false
                        // Reflection is tried only when ActivityRestarter has one of its stop
                        // methods and, on O or O_MR1, also relaunchMethod. For example, on O with
                        // a null relaunchMethod the block is skipped and recreate() runs below.
                        if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || relaunch != null) &&
                            (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null)
                        ) {
                            try {
                                // A null token or thread leaves restarted false, so the activity
                                // is still recreated below.
                                val token = ActivityRestarter.tokenField.get(activity)
                                if (token != null) {
                                    val thread = ActivityRestarter.threadField.get(activity)
                                    if (thread != null) {
                                        val application = activity.application
                                        // The watcher is registered before the restart, and a
                                        // kind-27 DeferredTask carrying it and the token is queued
                                        // on the main handler; posting only queues it, so it runs
                                        // after this branch returns.
                                        val watcher = LifecycleWatcher(activity)
                                        application.registerActivityLifecycleCallbacks(watcher)
                                        handler.post(DeferredTask(27, watcher, token))
                                        try {
                                            if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                                                // On O and O_MR1, relaunch is invoked on the thread
                                                // object with the token and fixed arguments; other
                                                // pre-P releases call recreate() while the watcher
                                                // is registered.
                                                relaunch!!.invoke(thread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // The kind-26 CleanupTask for the application and
                                            // watcher is queued even when the restart throws, and
                                            // it is always queued after the DeferredTask.
                                            handler.post(CleanupTask(26, application, watcher))
                                        }
                                        // restarted becomes true only when the restart call
                                        // returns; any throw in the try is swallowed, and a plain
                                        // recreate() follows.
                                        restarted = true
                                    }
                                }
                            } catch (t: Throwable) {
                            }
                        }
                        if (!restarted) {
                            activity.recreate()
                        }
                    }
                }
                return
            }
            15 -> {
                val tracker = payload as SettleTracker
                // posted is cleared first, whichever path follows.
                tracker.posted = false
                val behavior = tracker.owner as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // continueSettling(true) is polled once per run. A true result hands targetState
                // back to the tracker's continueSettling; only a null dragHelper or a false result
                // reaches the other branch.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettling(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(tracker.targetState)
                }
                return
            }
            16 -> {
                (payload as CameraDevice).close()
                return
            }
            17 -> {
                val task = payload as ReopenTask
                // A cancelled task does nothing. Otherwise the camera must be in REOPENING or
                // REOPENING_QUIRK, with null passed as the check's message, and shouldForceOpen
                // picks between tryForceOpen(true) and tryOpen(true).
                if (!task.cancelled) {
                    Checks.checkState(
                        task.owner.camera.state == CameraPhase.REOPENING || task.owner.camera.state == CameraPhase.REOPENING_QUIRK,
                        null,
                    )
                    if (task.owner.shouldForceOpen()) {
                        task.owner.camera.tryForceOpen(true)
                    } else {
                        task.owner.camera.tryOpen(true)
                    }
                }
                return
            }
            18 -> {
                (payload as SessionHolder).session.release()
                return
            }
            19 -> {
                (payload as Refresher).refresh()
                return
            }
            20 -> {
                val batch = payload as PendingBatch
                // The batch is checked, dispatched and cleared under batch.lock. The finally
                // clears pending even when dispatch throws, so a failing batch is dropped, not
                // retried.
                synchronized(batch.lock) {
                    if (!batch.pending.isEmpty()) {
                        try {
                            batch.dispatch(batch.pending)
                        } finally {
                            batch.pending.clear()
                        }
                    }
                }
                return
            }
            21 -> {
                // Observers are visited in the set's insertion order, and each is passed itself as
                // the argument to notifyOf.
                for (observer in payload as LinkedHashSet<Notifiable>) {
                    observer.notifyOf(observer)
                }
                return
            }
            22 -> {
                val panel: View = payload as ScrollingPanel
                // The panel is re-measured with EXACTLY specs at its current size and laid out at
                // its current bounds, so it redoes its layout without resizing; for example, a
                // 300x200 panel is measured as exactly 300 by 200.
                panel.measure(
                    View.MeasureSpec.makeMeasureSpec(panel.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(panel.height, View.MeasureSpec.EXACTLY),
                )
                panel.layout(panel.left, panel.top, panel.right, panel.bottom)
                return
            }
            23 -> {
                // Same re-measure and re-layout as kind 22, applied to a FramePanel.
                val panel: View = payload as FramePanel
                panel.measure(
                    View.MeasureSpec.makeMeasureSpec(panel.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(panel.height, View.MeasureSpec.EXACTLY),
                )
                panel.layout(panel.left, panel.top, panel.right, panel.bottom)
                return
            }
            24 -> {
                // Every activity in the list held by the ref's element when the task runs is
                // finished; an empty list does nothing.
                for (activity in (payload as Ref.ObjectRef<List<Activity>>).element) {
                    activity.finish()
                }
                return
            }
            else -> {
                // After the exact re-measure, the panel itself gets no layout call. A non-null
                // child is laid out from 0,0 to fill the panel's width and height, and a null
                // child is skipped.
                val panel = payload as ContainerPanel
                panel.measure(
                    View.MeasureSpec.makeMeasureSpec(panel.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(panel.height, View.MeasureSpec.EXACTLY),
                )
                val child = panel.child
                if (child != null) {
                    child.layout(0, 0, panel.width, panel.height)
                }
                return
            }
        }
    }
}
