package app.worker

import activitycallbacks.LifecycleCallbacks
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Bundle
import android.os.Looper.getMainLooper
import androidx.lifecycle.A0_2
import androidx.lifecycle.v_2
import availability.ConnectionOutcome
import barcodescan.ScannerResource
import cleanup.BackgroundExecutor
import cleanup.CleanupReference
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import interception.InterceptorProxy
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import jobservice.UploadJobService
import limiting.ParallelismLimiter
import loadjob.CallbackException
import loadjob.EngineResource
import loadjob.LoadJob
import logproto.TelemetryLogger
import logproto.ModelType
import loops.LoopTask
import loops.TaskLoop
import measurement.*
import messenger.MessengerConnection
import messenger.PendingRequest
import operations.OperationQueue
import operations.QueuedOperation
import oplog.ClientRequest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import registry.EntryRegistry
import registry.RegisteredEntry
import resolution.ApiManager
import resolution.ErrorResolver
import resolution.FailedConnection
import resourcerequest.ResourceRequest
import serial.SerialExecutor
import serial.WorkerState
import sessions.ClientSession
import signals.CompletionSignal
import taskflow.*
import telemetrycache.PrimaryCache

@RunWith(RobolectricTestRunner::class)
class WorkerTaskTest {
    private val got = mutableListOf<Any?>()
    private val host by lazy { MeasurementHost(getMainLooper()) { RemoteService { got += it } } }

    private fun run(kind: Int, t: Any?, a: Any?) = WorkerTask(kind, t, a).run()
    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).any { it.msg == msg }
    private fun done(v: Any?) = TaskImpl<Any?>().apply { trySetResult(v) }
    private fun failed(e: Exception) = TaskImpl<Any?>().apply { trySetException(e) }
    private fun Task<*>.outcome(): Any? = if (isCanceled) "cancelled" else exception ?: result

    @Test
    fun kind0HandsTheFutureOutcomeToTheCallbackAndNamesIt() {
        val cb = object : ResultCallback {
            override fun onSuccess(value: Any?) { got += value; if (value == "boom") throw IllegalStateException() }
            override fun onFailure(error: Throwable) { got += error }
            override fun toString() = "cb"
        }
        assertEquals("WorkerTask,cb", WorkerTask(0, null, cb).toString())
        val e = IOException()
        val bare = ExecutionException(null as Throwable?)
        val err = IllegalStateException()
        val cancelled = SettableFuture.create<Any>().apply { cancel(false) }
        for (f in listOf(Futures.immediateFuture("ok"), Futures.immediateFailedFuture<Any>(e), cancelled,
                object : CompletableFuture<Any>() { override fun get(): Any = throw bare },
                object : CompletableFuture<Any>() { override fun get(): Any = throw err })) run(0, f, cb)
        assertEquals(listOf("ok", e, bare, err), got.filter { it !is java.util.concurrent.CancellationException })
        assertEquals(5, got.size)
        assertThrows(IllegalStateException::class.java) { run(0, Futures.immediateFuture("boom"), cb) }
        assertEquals(6, got.size)
    }

    @Test
    fun kind1RelaysTheValueAndKind3RemovesTheEntryAndDefaultConsumes() {
        run(1, "v", relay.ValueRelay { got += it })
        run(99, consumers.ValueConsumer { got += it }, "x")
        assertEquals(listOf("v", "x"), got)
        val reg = EntryRegistry()
        val (e1, e2) = List(2) { RegisteredEntry().also { reg.entries += it } }
        run(3, e1, reg)
        assertTrue(e1.removed)
        assertEquals(listOf(e2), reg.entries.toList())
    }

    @Test
    fun kind2DrainsTheSerialQueueInOrder() {
        val workers = mutableListOf<Runnable>()
        val ex = SerialExecutor { workers += it }
        lateinit var a: Runnable
        a = Runnable { got += workers[0].toString(); got += Thread.currentThread().isInterrupted }
        ex.execute(a)
        ex.execute { throw IllegalStateException("task") }
        ex.execute { got += "b" }
        assertEquals("SequentialExecutorWorker{state=IDLE}", workers[0].toString())
        Thread.currentThread().interrupt()
        workers[0].run()
        assertTrue(Thread.interrupted())
        assertEquals(listOf("SequentialExecutorWorker{running=$a}", false, "b"), got)
        assertEquals(WorkerState.IDLE, ex.workerState)
        assertEquals(1L, ex.workerRunCount)
        ex.execute { throw OutOfMemoryError() }
        ex.execute { got += "c" }
        assertThrows(OutOfMemoryError::class.java) { workers.last().run() }
        assertEquals(WorkerState.IDLE, ex.workerState)
        assertEquals(1, ex.queue.size)
    }

    @Test
    fun kind4RunsTheScheduledActionOnceOffTheMainThread() {
        val c = MeasurementComponent()
        val action = object : ScheduledAction() { override fun perform() { got += "done" } }.apply { scheduledAt = 123 }
        val task = WorkerTask(4, c, action)
        task.run()
        assertTrue(got.isEmpty())
        repeat(2) { if (it == 1) task.run(); shadowOf(c.scheduler.looper).idle() }
        assertEquals(listOf("done"), got)
        assertEquals(0L, action.scheduledAt)
        c.scheduler.looper.quit()
    }

    @Test
    fun kind5SetsOrRemovesTheConditionalProperty() {
        val d = PropertyDispatcher(host)
        val app = AppRecord("com.a").also { d.apps["com.a"] = it }
        fun prop(id: String?, v: Any?) = ConditionalProperty(id, "", UserProperty(1, v, "p", ""), 0, true, null, null, 0, null, 0, null)
        run(5, prop("com.a", 5L), MeasurementBinder(d))
        assertEquals(5L, app.conditionalProperties["p"]!!.userProperty.value)
        run(5, prop("other", null), MeasurementBinder(d))
        assertEquals(1, app.conditionalProperties.size)
        run(5, prop("com.a", null), MeasurementBinder(d))
        assertTrue(app.conditionalProperties.isEmpty())
        assertThrows(NullPointerException::class.java) { run(5, prop(null, 5L), MeasurementBinder(d)) }
    }

    @Test
    fun kind6SendsTheClearedPropertyUnlessDisabledOrBadlyNamedAndKind7Enables() {
        val b = Bundle().apply {
            putString("name", "p"); putString("app_id", "com.a"); putLong("creation_timestamp", 100); putBoolean("active", true)
            putString("trigger_event_name", "t"); putLong("trigger_timeout", 5); putLong("time_to_live", 10); putString("expired_event_name", "exp")
        }
        run(6, b, host.core)
        idle()
        val p = got.single() as ConditionalProperty
        assertEquals(listOf("com.a", "", "p", null, 100L, true, "t", 5L, 10L, "exp", 100L),
            listOf(p.appId, p.origin, p.userProperty.name, p.userProperty.value, p.creationTimestamp, p.active,
                p.triggerEventName, p.triggerTimeout, p.timeToLive, p.expiredEvent.name, p.expiredEvent.eventTimeMillis))
        b.putString("expired_event_name", "1x")
        run(6, b, host.core)
        run(7, false, host.core)
        assertFalse(host.isEnabled)
        b.putString("expired_event_name", "exp")
        run(6, b, host.core)
        idle()
        assertEquals(1, got.size)
        assertTrue(logged("FA", "Conditional property not cleared since app measurement is disabled"))
        run(7, true, host.core)
        assertTrue(host.isEnabled)
    }

    @Test
    fun kind8SetsTheInterceptorOnce() {
        val s = AppMeasurementDynamiteService(host)
        val a = InterceptorProxy()
        run(8, a, s)
        run(8, a, s)
        val e = assertThrows(IllegalStateException::class.java) { run(8, InterceptorProxy(), s) }
        assertEquals("EventInterceptor already set.", e.message)
        assertSame(a, host.core.eventInterceptor)
    }

    @Test
    fun kind9QueuesNewerTriggersAndFlushesAndKind10ResetsOnANewIdentity() {
        val ts = host.settings.triggerTimestamps.apply { put(1, 500L) }
        run(9, host.core, listOf(TriggerRequest(1, 400), TriggerRequest(2, 10)))
        assertEquals(listOf(500L, 10L), listOf(ts[1], ts[2]))
        run(9, host.core, listOf(TriggerRequest(1, 501)))
        assertEquals(501L, ts[1])
        assertTrue(host.core.pendingRequests().isEmpty())
        val ids = host.identityStore
        for ((id, kept) in listOf("u1" to 1, "u1" to 1, "u2" to 0, null to 0)) {
            ids.values["k"] = 1
            run(10, host.core, id)
            assertEquals(id, ids.identity)
            assertEquals(kept, ids.values.size)
        }
    }

    @Test
    fun kind11And12ConnectOrRetryTheService() {
        val c = host.serviceClient
        c.pendingTasks += Runnable { got += "ran" }
        MeasurementConfig.RECONNECT_DELAY_MS.override = 0L
        try {
            val retry = WorkerTask(12, ConnectionOutcome(7777, null), c.connector)
            retry.run()
            val ex = c.reconnectExecutor
            retry.run()
            assertSame(ex, c.reconnectExecutor)
            assertTrue(got.isEmpty())
            ex.shutdown()
            ex.awaitTermination(5, TimeUnit.SECONDS)
            idle()
        } finally {
            MeasurementConfig.RECONNECT_DELAY_MS.override = null
        }
        assertTrue(c.isConnected)
        assertFalse(c.connector.connecting)
        assertEquals(listOf("ran"), got)
        assertTrue(logged("FA", "Connected to service"))
        c.pendingTasks += Runnable { got += "again" }
        run(12, ConnectionOutcome(2, null), c.connector)
        assertFalse(c.isConnected)
        assertEquals(listOf("ran", "again"), got)
    }

    @Test
    fun kind13FinishesTheJob() {
        val s = Robolectric.setupService(UploadJobService::class.java)
        s.onStartJob(null)
        idle()
        assertTrue(shadowOf(s).isJobFinished)
        assertTrue(logged("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request."))
    }

    @Test
    fun kind14CompletesTheContinuationFromTheReturnedTask() {
        val later = TaskImpl<Any?>()
        fun cont(f: () -> Task<*>?) = ContinuationStep { f() }.also { run(14, done(1), it) }.completion
        assertEquals("r", cont { done("r") }.outcome())
        val pending = cont { later }
        later.trySetResult("r")
        assertEquals("r", pending.outcome())
        val e = IOException()
        assertSame(e, cont { throw RuntimeExecutionException(e) }.outcome())
        assertTrue(cont { throw RuntimeExecutionException(Error()) }.outcome() is RuntimeExecutionException)
        assertSame(e, cont { throw e }.outcome())
        assertEquals("Continuation returned null", (cont { null }.outcome() as NullPointerException).message)
    }

    @Test
    fun kind15TellsTheErrorListenerUnlessRemoved() {
        val step = ListenerStep(TaskExecutorHolder.IMMEDIATE, ErrorListener { got += it })
        val e = IOException()
        failed(e).apply { listeners += step; notifyIfComplete() }
        step.listener = null
        run(15, failed(e), step)
        assertEquals(listOf(e), got)
        assertThrows(NullPointerException::class.java) { run(15, done(1), ListenerStep(TaskExecutorHolder.IMMEDIATE, ErrorListener { })) }
    }

    @Test
    fun kind16ChainsTheSuccessStep() {
        fun step(input: Task<*>, f: (Any?) -> Task<*>?) = ListenerStep(TaskExecutorHolder.IMMEDIATE, SuccessStep { f(it) })
            .also { (input as TaskImpl<*>).listeners += it; input.notifyIfComplete() }.completion.outcome()
        assertEquals(4, step(done(2)) { done(it as Int * 2) })
        val e = IOException()
        assertSame(e, step(failed(e)) { done(1) })
        assertTrue(step(done(1)) { throw RuntimeExecutionException(Error()) } is RuntimeExecutionException)
        assertEquals("cancelled", step(TaskImpl<Any?>().apply { trySetCanceled() }) { done(1) })
        assertSame(e, step(done(1)) { throw e })
        assertEquals("Continuation returned null", (step(done(1)) { null } as NullPointerException).message)
    }

    @Test
    fun kind17MirrorsTheInputFuture() {
        val inputs = List(3) { SettableFuture.create<Any>() }
        val fs = inputs.map { ChainedFuture(it) }
        val e = IOException()
        inputs[0].set("v"); inputs[1].setException(e); inputs[2].cancel(false)
        assertEquals("v", fs[0].get())
        assertSame(e, assertThrows(ExecutionException::class.java) { fs[1].get() }.cause)
        assertTrue(fs[2].isCancelled)
        assertTrue(fs.all { it.inputFuture == null })
    }

    @Test
    fun kind18HandsTheValueAndKind21ReportsAHeldValue() {
        val v = v_2()
        val a = A0_2()
        run(18, v, a)
        assertSame(a, v.value)
        val holder = holders.ValueHolder()
        run(21, holder, resolution.CancelCallback { got += it })
        holder.value = "x"
        run(21, holder, resolution.CancelCallback { got += it })
        assertEquals(listOf("x"), got)
    }

    @Test
    fun kind19DeliversTheResourceToARegisteredRequest() {
        val res = EngineResource("img")
        val job = LoadJob(res, "disk", true)
        val req = ResourceRequest()
        job.addCallback(req, executorutil.DirectExecutors.DIRECT)
        job.deliver()
        assertEquals(listOf(res, "disk", true), listOf(req.resource, req.dataSource, req.fromCache))
        assertEquals(listOf(0, 0, 1), listOf(job.callbackList.entries.size, job.pending, res.acquired))
        job.pending = 2
        run(19, ResourceRequest(), job)
        assertEquals(1, job.pending)
        val bad = object : ResourceRequest() { override fun onResourceReady(r: Any?, d: Any?, c: Boolean) = throw IOException() }
        job.addCallback(bad, executorutil.DirectExecutors.DIRECT)
        assertThrows(CallbackException::class.java) { run(19, bad, job) }
        assertEquals(listOf(1, 1), listOf(job.callbackList.entries.size, job.pending))
    }

    @Test
    fun kind20TimesOutAPendingRequest() {
        val conn = MessengerConnection()
        val r = PendingRequest(5).also { conn.pending.put(5, it) }
        run(20, conn, r)
        assertEquals("Timed out waiting for response", r.result.task.exception!!.message)
        assertFalse(conn.bound)
        run(20, conn, PendingRequest(6))
        assertEquals(1, ShadowLog.getLogsForTag("MessengerIpcClient").count { it.msg == "Timing out request: 5" })
    }

    @Test
    fun kind22ResolvesTheFailedConnectionAndKind26OnPackageAdded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mgr = ApiManager(getMainLooper())
        val r = ErrorResolver(activity, mgr)
        fun resolve(code: Int, pi: PendingIntent? = null) = run(22, FailedConnection(ConnectionOutcome(code, pi), 7), r)
        resolve(4, PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        r.started = true
        resolve(4, PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))
        val s = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(1, 7, GoogleApiActivity::class.java.name), listOf(s.requestCode, s.intent.getIntExtra("failing_client_id", 0), s.intent.component!!.className))
        resolve(2)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        resolve(18)
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        resolve(8)
        idle()
        assertEquals(listOf(3, 5), mgr.handled.map { it.what })
        assertEquals(listOf(7, r.pendingFailure.get()), listOf(mgr.handled[1].arg1, null))
        activity.packageManager.packageInstaller.createSession(PackageInstaller.SessionParams(1).apply { setAppPackageName("com.google.android.gms") })
        resolve(18)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        activity.application.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:x")))
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf(3, 5, 3), mgr.handled.map { it.what })
        assertTrue(shadowOf(activity.application).registeredReceivers.none { it.broadcastReceiver is resolution.PackageAddedReceiver })
    }

    @Test
    fun kind23ClearsEnqueuedReferences() {
        val q = ReferenceQueue<Any>()
        val set = HashSet<CleanupReference>()
        val r = CleanupReference(Any(), q, set, "act")
        r.enqueue()
        run(23, q, set)
        assertTrue(set.isEmpty())
        assertNull(r.get())
        CleanupReference(Any(), q, set, null).enqueue()
        assertThrows(NullPointerException::class.java) { run(23, q, set) }
    }

    @Test
    fun kind24ReleasesTheScannerOnTheLastReference() {
        val log = TelemetryLogger()
        val s = ScannerResource(log, false, 5).apply { refCount.set(2); active.set(true) }
        val sources = List(3) { TaskSource() }
        for (i in 0..2) {
            PrimaryCache.entries["k"] = 1
            if (i < 2) run(24, s, sources[i]) else assertThrows(IllegalStateException::class.java) { run(24, s, sources[i]) }
            assertEquals(listOf(i < 2, i == 2, i > 0), listOf(sources[i].task.isComplete, PrimaryCache.entries.isNotEmpty(), s.detector.closed))
        }
        (BackgroundExecutor.INSTANCE as ExecutorService).submit { }.get()
        assertEquals(listOf(-1, false, true), listOf(s.refCount.get(), s.active.get(), ScannerResource.closeLogged))
        val (src, name, tag) = log.logged.single()
        val event = (src as telemetrycache.LogEventSource).event
        assertEquals(listOf(ModelType.TYPE_THIN, listOf(1, 4), logproto.EventName.ON_DEVICE_BARCODE_CLOSE, log.sessionTag),
            listOf(event.modelType, event.optionsRecord.options, name, tag))
    }

    @Test
    fun kind25RunsQueuedOperationsUntilOneThrows() {
        val q = OperationQueue()
        fun op(p: Int, f: (CompletionSignal) -> Unit) = object : QueuedOperation(ClientRequest(), p) {
            override fun execute(signal: CompletionSignal, session: ClientSession) = f(signal)
        }
        val t = Thread { try { run(25, ClientSession(), q) } catch (e: IllegalStateException) { got += e.message } }
        t.isDaemon = true
        t.start()
        t.interrupt()
        q.holder.queue += listOf(op(1) { got += it }, op(0) { throw IllegalStateException("stop") })
        t.join(5000)
        assertFalse(t.isAlive)
        assertTrue((got[0] as CompletionSignal).completed)
        assertEquals("stop", got[1])
        assertTrue(logged(oplog.OpLog.TAG, "Error while processing client operation queue"))
    }

    @Test
    fun kind26UnregistersTheCallbacksAndKind27Schedules() {
        val app = RuntimeEnvironment.getApplication()
        val cb = LifecycleCallbacks().also { app.registerActivityLifecycleCallbacks(it) }
        run(26, app, cb)
        Robolectric.buildActivity(Activity::class.java).create()
        assertTrue(cb.created.isEmpty())
        run(27, LoopTask { got += "ran" }, TaskLoop(getMainLooper()))
        idle()
        assertEquals(listOf("ran"), got)
    }

    @Test
    fun kind28RunsSixteenTasksThenRedispatches() {
        val queued = mutableListOf<Runnable>()
        val lim = ParallelismLimiter({ queued += it }, 1)
        repeat(20) { i -> lim.execute { got += i } }
        queued.single().run()
        assertEquals((0..15).toList(), got)
        assertSame(queued[0], queued[1])
        queued[1].run()
        assertEquals((0..19).toList(), got)
        val th = Thread.currentThread()
        th.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> got += e.message }
        try {
            lim.execute { throw IllegalStateException("t0") }
            lim.execute { got += "t1" }
            queued.last().run()
        } finally {
            th.uncaughtExceptionHandler = null
        }
        assertEquals(listOf("t0", "t1"), got.drop(20))
        assertEquals(0, lim.runningWorkers)
    }
}
