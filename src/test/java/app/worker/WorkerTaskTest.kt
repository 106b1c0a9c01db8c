/*
 * Runs WorkerTask kind by kind, each built from a kind and two captured values, against the
 * component that kind drives. Each test prepares real collaborators, runs the task once or more,
 * then drains loopers or executors before checking results. Shared state lives in got, which
 * callbacks append to, and in the lazily built MeasurementHost, whose remote service also reports
 * into got. Log output is checked through ShadowLog counts.
 */
package app.worker

import android.app.*
import android.content.Intent
import android.os.Bundle
import android.os.Looper.getMainLooper
import availability.ConnectionOutcome
import barcodescan.ScannerResource
import com.google.android.gms.tasks.*
import com.google.common.util.concurrent.*
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.*
import loadjob.*
import measurement.*
import messenger.*
import operations.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLog
import resolution.*
import serial.*
import signals.CompletionSignal
import taskflow.*

@RunWith(RobolectricTestRunner::class)
class WorkerTaskTest {
    private val got = mutableListOf<Any?>()
    // Built lazily so only tests that touch measurement create it. Its remote service appends
    // every received item to got.
    private val host by lazy { MeasurementHost(getMainLooper()) { RemoteService { got += it } } }
    private val e = IOException()

    // Builds the task and runs it at once on the calling thread.
    private fun run(kind: Int, t: Any?, a: Any?) = WorkerTask(kind, t, a).run()
    private fun idle() = shadowOf(getMainLooper()).idle()
    private fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).count { it.msg == msg }
    private fun done(v: Any?) = TaskImpl<Any?>().apply { trySetResult(v) }
    private fun failed() = TaskImpl<Any?>().apply { trySetException(e) }
    // Maps a task to "cancelled", its exception, or its result, in that order.
    private fun Task<*>.outcome(): Any? = if (isCanceled) "cancelled" else exception ?: result
    private inline fun <reified T : Throwable> fails(noinline f: () -> Unit) = assertThrows(T::class.java, f)
    private val now = TaskExecutorHolder.IMMEDIATE
    private val direct = executorutil.DirectExecutors.DIRECT

    @Test
    fun kind0TellsTheCallbackAndNamesIt() {
        val cb = object : ResultCallback {
            override fun onSuccess(value: Any?) { got += value; check(value != "boom") }
            override fun onFailure(error: Throwable) { got += error }
            override fun toString() = "cb"
        }
        // toString joins the class name and the callback's toString with a comma.
        assertEquals("WorkerTask,cb", WorkerTask(0, null, cb).toString())
        val bare = ExecutionException(null as Throwable?)
        val err = Error()
        fun throwing(x: Throwable) = object : CompletableFuture<Any>() { override fun get(): Any = throw x }
        // Run in order: success, failure, cancellation, ExecutionException with no cause, and an
        // Error from get.
        for (f in listOf(Futures.immediateFuture("ok"), Futures.immediateFailedFuture<Any>(e), Futures.immediateCancelledFuture(), throwing(bare), throwing(err))) run(0, f, cb)
        // Cancellation reaches onFailure as a CancellationException. A failed future delivers its
        // cause, while a causeless ExecutionException and a raw Error arrive as themselves.
        assertTrue(got.removeAt(2) is CancellationException)
        assertEquals(listOf("ok", e, bare, err), got)
        // The exception thrown by onSuccess propagates out of run, after "boom" was already added,
        // giving 5 entries.
        fails<IllegalStateException> { run(0, Futures.immediateFuture("boom"), cb) }
        assertEquals(5, got.size)
    }

    @Test
    fun kinds1And3And18And21AndDefault() {
        // Kind 1 hands the second value to the relay.
        run(1, "v", relay.ValueRelay { got += it })
        // An unknown kind such as 99 hands "x" to the first value as a consumer.
        run(99, consumers.ValueConsumer { got += it }, "x")
        val reg = registry.EntryRegistry()
        val (e1, e2) = List(2) { registry.RegisteredEntry().also { reg.entries += it } }
        // Kind 3 marks the entry removed and takes it out of the registry, leaving e2.
        run(3, e1, reg)
        assertTrue(e1.removed)
        assertEquals(listOf(e2), reg.entries.toList())
        val v = androidx.lifecycle.v_2()
        val a = androidx.lifecycle.A0_2()
        run(18, v, a)
        assertSame(a, v.value)
        val holder = holders.ValueHolder()
        // Kind 21 calls back only when the holder's value is non-null, so only "x" is delivered.
        for (x in listOf(null, "x")) run(21, holder.apply { value = x }, CancelCallback { got += it })
        assertEquals(listOf("v", "x", "x"), got)
    }

    @Test
    fun kind2DrainsTheSerialQueue() {
        val workers = mutableListOf<Runnable>()
        // The executor hands its one worker to this list instead of a thread, so the test runs it
        // by hand.
        val ex = SerialExecutor { workers += it }
        lateinit var a: Runnable
        a = Runnable { got += workers[0].toString(); got += Thread.currentThread().isInterrupted }
        ex.execute(a)
        ex.execute { throw IllegalStateException() }
        ex.execute { got += "b" }
        assertEquals("SequentialExecutorWorker{state=IDLE}", workers[0].toString())
        // The interrupt is set before the worker runs, to check how interrupts are handled around
        // tasks.
        Thread.currentThread().interrupt()
        workers[0].run()
        assertTrue(Thread.interrupted())
        // Inside the task the thread is not interrupted, and the interrupt is restored afterwards.
        // A throwing task does not stop "b", and the worker ran once.
        assertEquals(listOf("SequentialExecutorWorker{running=$a}", false, "b", 1L), got + ex.workerRunCount)
        ex.execute { throw OutOfMemoryError() }
        ex.execute { }
        // An Error escapes the worker, leaving it IDLE with the untouched task still queued.
        fails<OutOfMemoryError> { workers.last().run() }
        assertEquals(listOf(WorkerState.IDLE, 1), listOf(ex.workerState, ex.queue.size))
    }

    @Test
    fun kind4PerformsOnceOffTheMainThread() {
        val c = MeasurementComponent()
        val ran = CopyOnWriteArrayList<Thread>()
        val action = object : ScheduledAction() { override fun perform() { ran += Thread.currentThread() } }.apply { scheduledAt = 123 }
        val task = WorkerTask(4, c, action)
        // Running the same task twice performs the action once, on the scheduler's looper thread
        // rather than the test thread.
        repeat(2) { task.run(); shadowOf(c.scheduler.looper).idle() }
        assertEquals(listOf(c.scheduler.looper.thread), ran)
        c.scheduler.looper.quit()
    }

    @Test
    fun kind5SetsOrRemovesTheProperty() {
        val d = PropertyDispatcher(host)
        val app = AppRecord("a").also { d.apps["a"] = it }
        fun set(id: String?, v: Any?) = run(5, ConditionalProperty(id, "", UserProperty(1, v, "p", ""), 0, true, null, null, 0, null, 0, null), MeasurementBinder(d))
        set("a", 1.5f)
        assertEquals(1.5f, app.conditionalProperties["p"]!!.userProperty.value)
        set("a", 5)
        assertEquals(5L, app.conditionalProperties["p"]!!.userProperty.value)
        set("b", null)
        assertEquals(1, app.conditionalProperties.size)
        set("a", null)
        assertTrue(app.conditionalProperties.isEmpty())
        // A null app id throws NullPointerException.
        fails<NullPointerException> { set(null, 5L) }
    }

    @Test
    fun kind6SendsTheClearedPropertyAndKind7Enables() {
        val b = Bundle().apply {
            putString("name", "p"); putString("app_id", "a"); putLong("creation_timestamp", 100); putBoolean("active", true)
            putString("trigger_event_name", "t"); putLong("trigger_timeout", 5); putLong("time_to_live", 10); putString("expired_event_name", "x")
        }
        // The bundle becomes a ConditionalProperty sent to the remote service, which needs a
        // looper drain to arrive.
        run(6, b, host.core)
        idle()
        val p = got.single() as ConditionalProperty
        assertEquals(listOf("a", "", "p", null, 100L, true, "t", 5L, 10L, "x", 100L),
            listOf(p.appId, p.origin, p.userProperty.name, p.userProperty.value, p.creationTimestamp, p.active,
                p.triggerEventName, p.triggerTimeout, p.timeToLive, p.expiredEvent.name, p.expiredEvent.eventTimeMillis))
        // An expired event name starting with a digit is not sent.
        b.putString("expired_event_name", "1x")
        run(6, b, host.core)
        b.putString("expired_event_name", "x")
        // With measurement disabled, clearing is skipped and logged instead of sent.
        run(7, false, host.core)
        run(6, b, host.core)
        idle()
        assertEquals(1, got.size)
        assertEquals(1, logged("FA", "Conditional property not cleared since app measurement is disabled"))
        run(7, true, host.core)
        assertTrue(host.isEnabled)
    }

    @Test
    fun kind8SetsTheInterceptorOnce() {
        val s = com.google.android.gms.measurement.internal.AppMeasurementDynamiteService(host)
        val a = interception.InterceptorProxy()
        run(8, a, s)
        run(8, a, s)
        // Setting the same interceptor again is allowed; a different one throws.
        assertEquals("EventInterceptor already set.", fails<IllegalStateException> { run(8, interception.InterceptorProxy(), s) }.message)
        assertSame(a, host.core.eventInterceptor)
    }

    @Test
    fun kind9FlushesNewerTriggersAndKind10ResetsOnANewIdentity() {
        val ts = host.settings.triggerTimestamps.apply { put(1, 500L) }
        // 400 is not newer than the stored 500 for key 1, so 500 stays.
        run(9, host.core, listOf(TriggerRequest(1, 400), TriggerRequest(2, 10)))
        run(9, host.core, listOf(TriggerRequest(2, 501)))
        assertEquals(listOf(500L, 501L), listOf(ts[1], ts[2]))
        val ids = host.identityStore
        // Kind 10 runs four times in a row: the first two "u1" keep the stored entry, then "u2"
        // and null clear it.
        for ((id, kept) in listOf("u1" to 1, "u1" to 1, "u2" to 0, null to 0)) {
            ids.values["k"] = 1
            run(10, host.core, id)
            assertEquals(listOf(id, kept), listOf(ids.identity, ids.values.size))
        }
    }

    @Test
    fun kind11And12ConnectOrRetry() {
        val c = host.serviceClient
        c.pendingTasks += Runnable { got += 1 }
        // A zero reconnect delay lets the retry run as soon as its executor drains.
        MeasurementConfig.RECONNECT_DELAY_MS.override = 0L
        val retry = WorkerTask(12, ConnectionOutcome(7777, null), c.connector)
        retry.run()
        val ex = c.reconnectExecutor
        // A second retry reuses the reconnect executor rather than creating another.
        retry.run()
        assertSame(ex, c.reconnectExecutor)
        assertTrue(got.isEmpty())
        ex.shutdown()
        ex.awaitTermination(5, TimeUnit.SECONDS)
        MeasurementConfig.RECONNECT_DELAY_MS.override = null
        idle()
        assertEquals(listOf(true, false, 1), listOf(c.isConnected, c.connector.connecting) + got)
        assertEquals(1, logged("FA", "Connected to service"))
        c.pendingTasks += Runnable { got += 2 }
        // Outcome code 2 leaves the client disconnected, yet the queued task still runs.
        run(12, ConnectionOutcome(2, null), c.connector)
        assertEquals(listOf(false, 1, 2), listOf(c.isConnected) + got)
    }

    @Test
    fun kind13FinishesTheJob() {
        val s = org.robolectric.Robolectric.setupService(jobservice.UploadJobService::class.java)
        // Starting the job with null params finishes it once the main looper drains, and logs
        // once.
        s.onStartJob(null)
        idle()
        assertTrue(shadowOf(s).isJobFinished)
        assertEquals(1, logged("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request."))
    }

    @Test
    fun kind14FollowsTheReturnedTask() {
        val later = TaskImpl<Any?>()
        fun cont(f: () -> Task<*>?) = ContinuationStep { f() }.also { run(14, done(1), it) }.completion
        // The continuation's result follows the task it returns.
        assertEquals("r", cont { done("r") }.outcome())
        val pending = cont { later }
        later.trySetResult("r")
        assertEquals("r", pending.outcome())
        // A RuntimeExecutionException with an Exception cause is unwrapped to that cause.
        assertSame(e, cont { throw RuntimeExecutionException(e) }.outcome())
        // With an Error cause the wrapper itself becomes the failure.
        assertTrue(cont { throw RuntimeExecutionException(Error()) }.outcome() is RuntimeExecutionException)
        assertSame(e, cont { throw e }.outcome())
        // A null task from the continuation fails with this exact message.
        assertEquals("Continuation returned null", (cont { null }.outcome() as NullPointerException).message)
    }

    @Test
    fun kind15TellsTheErrorListenerUnlessRemoved() {
        val step = ListenerStep(now, ErrorListener { got += it })
        failed().apply { listeners += step; notifyIfComplete() }
        // Once the listener is cleared, kind 15 no longer reports, so only the first error reaches
        // got.
        step.listener = null
        run(15, failed(), step)
        assertEquals(listOf(e), got)
        // Kind 15 on a successful task throws NullPointerException.
        fails<NullPointerException> { run(15, done(1), ListenerStep(now, ErrorListener { })) }
    }

    @Test
    fun kind16ChainsTheSuccessStep() {
        fun step(input: TaskImpl<*>, f: (Any?) -> Task<*>?) = ListenerStep(now, SuccessStep { f(it) })
            .also { input.listeners += it; input.notifyIfComplete() }.completion.outcome()
        assertEquals(4, step(done(2)) { done(it as Int * 2) })
        assertSame(e, step(failed()) { done(1) })
        assertTrue(step(done(1)) { throw RuntimeExecutionException(Error()) } is RuntimeExecutionException)
        // A cancelled input cancels the chained task without calling the step.
        assertEquals("cancelled", step(TaskImpl<Any?>().apply { trySetCanceled() }) { done(1) })
        assertSame(e, step(done(1)) { throw e })
        assertEquals("Continuation returned null", (step(done(1)) { null } as NullPointerException).message)
    }

    @Test
    fun kind17MirrorsTheInput() {
        val inputs = List(3) { SettableFuture.create<Any>() }
        val fs = inputs.map { ChainedFuture(it) }
        // The three inputs end with a value, an exception and a cancellation.
        inputs[0].set("v"); inputs[1].setException(e); inputs[2].cancel(false)
        assertEquals("v", fs[0].get())
        assertSame(e, fails<ExecutionException> { fs[1].get() }.cause)
        assertTrue(fs[2].isCancelled)
        // Every chained future drops its input reference once the input completes.
        assertTrue(fs.all { it.inputFuture == null })
        val pending = SettableFuture.create<Any>()
        // Cancelling the chained future also cancels its pending input.
        assertTrue(ChainedFuture(pending).cancel(true) && pending.isCancelled)
    }

    @Test
    fun kind19DeliversToARegisteredRequest() {
        val res = EngineResource("img")
        val job = LoadJob(res, "disk", true)
        val req = resourcerequest.ResourceRequest()
        job.addCallback(req, direct)
        job.deliver()
        // Delivery empties the callback list, drops pending to 0 and acquires the resource once.
        assertEquals(listOf(res, "disk", true, 0, 0, 1), listOf(req.resource, req.dataSource, req.fromCache, job.callbackList.entries.size, job.pending, res.acquired))
        job.pending = 2
        // A request that was never registered does not throw.
        run(19, resourcerequest.ResourceRequest(), job)
        val bad = object : resourcerequest.ResourceRequest() { override fun onResourceReady(r: Any?, d: Any?, c: Boolean) = throw e }
        job.addCallback(bad, direct)
        // The callback's exception is wrapped in CallbackException, and the failing callback stays
        // registered.
        fails<CallbackException> { run(19, bad, job) }
        assertEquals(listOf(1, 1), listOf(job.callbackList.entries.size, job.pending))
    }

    @Test
    fun kind20TimesOutAPendingRequest() {
        val conn = MessengerConnection()
        val r = PendingRequest(5).also { conn.pending.put(5, it) }
        // Only the registered request id 5 is timed out, and the connection unbinds.
        run(20, conn, r)
        // Id 6 is not pending, so this run adds no second log line.
        run(20, conn, PendingRequest(6))
        assertEquals("Timed out waiting for response", r.result.task.exception!!.message)
        assertFalse(conn.bound)
        assertEquals(1, ShadowLog.getLogsForTag("MessengerIpcClient").size)
    }

    @Test
    fun kind22ResolvesAndKind26WaitsForThePackage() {
        val activity = buildActivity(Activity::class.java).setup().get()
        val mgr = ApiManager(getMainLooper())
        val r = ErrorResolver(activity, mgr)
        val pi = PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        fun resolve(code: Int, pi: PendingIntent? = null) = run(22, FailedConnection(ConnectionOutcome(code, pi), 7), r)
        // Until started is set, a resolvable outcome starts no activity.
        resolve(4, pi)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        r.started = true
        // Once started, the resolution launches with request code 1 and the failing client id 7.
        resolve(4, pi)
        val s = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(1, 7), listOf(s.requestCode, s.intent.getIntExtra("failing_client_id", 0)))
        // Code 2 shows an error dialog instead.
        resolve(2)
        assertTrue(getLatestDialog().isShowing)
        resolve(18)
        resolve(8)
        idle()
        assertFalse(getLatestDialog().isShowing)
        assertEquals(listOf(3 to 0, 5 to 7), mgr.handled.map { it.what to it.arg1 })
        // A pending install session for that package makes code 18 show a dialog and wait.
        activity.packageManager.packageInstaller.createSession(android.content.pm.PackageInstaller.SessionParams(1).apply { setAppPackageName("com.google.android.gms") })
        resolve(18)
        assertTrue(getLatestDialog().isShowing)
        // The package-added broadcast dismisses the dialog, handles message 3 and unregisters its
        // receiver.
        activity.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:x")))
        idle()
        assertFalse(getLatestDialog().isShowing)
        assertEquals(listOf(3, 5, 3), mgr.handled.map { it.what })
        assertTrue(shadowOf(activity.application).registeredReceivers.none { it.broadcastReceiver is PackageAddedReceiver })
    }

    @Test
    fun kind23ClearsEnqueuedReferences() {
        val q = ReferenceQueue<Any>()
        val set = HashSet<cleanup.CleanupReference>()
        var cleared = 0
        var ran = 0
        // Kind 23 removes the enqueued reference from the set, clears it and runs its cleanup
        // once.
        object : cleanup.CleanupReference(Any(), q, set, Runnable { ran++ }) { override fun clear() { cleared++; super.clear() } }.enqueue()
        run(23, q, set)
        assertEquals(listOf(0, 1, 1), listOf(set.size, cleared, ran))
        // A reference with no cleanup runnable throws NullPointerException when processed.
        cleanup.CleanupReference(Any(), q, set, null).enqueue()
        fails<NullPointerException> { run(23, q, set) }
    }

    @Test
    fun kind24ReleasesTheScannerOnTheLastReference() {
        val log = logproto.TelemetryLogger()
        // refCount starts at 2, so the three runs go 2 to 1, 1 to 0, then 0 to -1.
        val s = ScannerResource(log, false, 5).apply { refCount.set(2); active.set(true) }
        for (i in 0..2) {
            val src = TaskSource()
            telemetrycache.PrimaryCache.entries["k"] = 1
            // The third run, with the count already at 0, throws IllegalStateException.
            if (i < 2) run(24, s, src) else fails<IllegalStateException> { run(24, s, src) }
            // Per run: the task completes only on runs 0 and 1, and the cache is cleared on those
            // runs but not the throwing one. The detector closes once the count reaches 0 on run
            // 1.
            assertEquals(listOf(i < 2, i == 2, i > 0), listOf(src.task.isComplete, telemetrycache.PrimaryCache.entries.isNotEmpty(), s.detector.closed))
        }
        (cleanup.BackgroundExecutor.INSTANCE as ExecutorService).submit { }.get()
        // The close event is logged through the background executor, which the submit-and-get
        // above waited for.
        val (src, name, tag) = log.logged.single()
        val event = (src as telemetrycache.LogEventSource).event
        assertEquals(listOf(-1, false, true, logproto.ModelType.TYPE_THIN, listOf(1, 4), logproto.EventName.ON_DEVICE_BARCODE_CLOSE, log.sessionTag),
            listOf(s.refCount.get(), s.active.get(), ScannerResource.closeLogged, event.modelType, event.optionsRecord.options, name, tag))
    }

    @Test
    fun kind25RunsOperationsUntilOneThrows() {
        val q = OperationQueue()
        fun op(p: Int, f: (CompletionSignal) -> Unit) = object : QueuedOperation(oplog.ClientRequest(), p) {
            override fun execute(signal: CompletionSignal, session: sessions.ClientSession) = f(signal)
        }
        // The queue loop runs on its own daemon thread. The "stop" exception ends it and is caught
        // there.
        val t = Thread { try { run(25, sessions.ClientSession(), q) } catch (x: IllegalStateException) { got += x.message } }
        t.isDaemon = true
        t.start()
        // The interrupt comes before any operation is queued, and the loop still processes both.
        t.interrupt()
        // The first operation's signal is completed; the second throws and is logged once.
        q.holder.queue += listOf(op(1) { got += it }, op(0) { throw IllegalStateException("stop") })
        t.join(5000)
        assertFalse(t.isAlive)
        assertEquals(listOf(true, "stop"), listOf((got[0] as CompletionSignal).completed, got[1]))
        assertEquals(1, logged(oplog.OpLog.TAG, "Error while processing client operation queue"))
    }

    @Test
    fun kind26UnregistersAndKind27Schedules() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val cb = activitycallbacks.LifecycleCallbacks().also { app.registerActivityLifecycleCallbacks(it) }
        // After kind 26 unregisters the callbacks, creating an activity records nothing.
        run(26, app, cb)
        buildActivity(Activity::class.java).create()
        // Kind 27 posts the task to the loop's looper, so it runs only when the looper drains.
        run(27, loops.LoopTask { got += 1 }, loops.TaskLoop(getMainLooper()))
        idle()
        assertEquals(listOf(0, 1), listOf(cb.created.size) + got)
    }

    @Test
    fun kind28RunsSixteenTasksThenRedispatches() {
        val queued = mutableListOf<Runnable>()
        val lim = limiting.ParallelismLimiter({ queued += it }, 1)
        // With one worker, all 20 tasks queue behind a single dispatched runnable.
        repeat(20) { i -> lim.execute { got += i } }
        // One run executes 16 tasks and then dispatches itself again.
        queued.single().run()
        assertEquals((0..15).toList(), got)
        // The redispatch reuses the same worker runnable.
        assertSame(queued[0], queued[1])
        queued[1].run()
        val th = Thread.currentThread()
        // A throwing task reaches the thread's uncaught handler, and the worker goes on to the
        // next task.
        th.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, x -> got += x.message }
        lim.execute { throw IllegalStateException("t0") }
        lim.execute { got += "t1" }
        queued.last().run()
        th.uncaughtExceptionHandler = null
        // Every task ran in order and no worker is left running.
        assertEquals((0..19).toList() + listOf("t0", "t1"), got)
        assertEquals(0, lim.runningWorkers)
    }
}
