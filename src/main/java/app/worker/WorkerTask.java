/*
 * Runs one of many unrelated jobs chosen by kind, reading its inputs from target and argument and
 * casting them to whatever that job expects. The jobs include delivering future and task results
 * to callbacks, draining a serial queue or a parallelism-limited dispatcher, applying
 * measurement-service state changes, timing out messenger requests, showing error-resolution UI,
 * and releasing a reference-counted scanner. Most branches run inline in run(). Branches 2, 19,
 * 22, 24 and 28 delegate to private helpers. The queue runners reuse target to hold the task
 * currently running, and toString reports it.
 */
package app.worker;

import telemetrycache.PrimaryCache;

import deferred.DeferredLogTask;

import logproto.TelemetryLogger;
import logproto.ModelType;
import logproto.EventName;
import logproto.OptionsBuilder;
import logproto.OptionsRecord;

import serial.WorkerState;
import serial.SerialExecutor;

import registry.RegisteredEntry;

import measurement.MeasurementComponent;
import measurement.TriggerRequest;
import measurement.EventInterceptor;
import measurement.IdentityStore;
import measurement.PropertyDispatcher;
import measurement.MeasurementLog;
import measurement.UserProperty;
import measurement.MeasurementCore;
import measurement.MeasurementUtils;
import measurement.AppRecord;
import measurement.MeasurementSettings;
import measurement.ServiceConnector;
import measurement.ServiceClient;
import measurement.EventParcel;
import measurement.JobCallbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;

import loadjob.CallbackList;
import loadjob.LoadJob;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import resolution.FailedConnection;
import resolution.PackageAddedReceiver;

import preconditions.Checks;
import preconditions.ErrorStrings;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import loops.LoopTask;

import closeevent.CloseEventBuilder;

/**
 * Runnable whose work is selected by {@code kind}; {@code target} and {@code argument} hold what that work operates on.
 */
public final class WorkerTask implements Runnable {
    /**
     * Selects the branch in run() and toString(). Values 0 through 28 have their own branches, and
     * any other value, including negatives, goes to the default consumer call. Target and argument
     * must have the types that branch casts to, or run throws ClassCastException.
     */
    public final int kind;
    /**
     * Left non-final because executeQueue and drainQueue overwrite it with the task they are
     * running. For kind 2, toString shows it while it is non-null.
     */
    public Object target;
    public final Object argument;

    public WorkerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Stores the same three fields as the first constructor, with target and argument in swapped
     * parameter positions; the boolean is never stored.
     */
    public WorkerTask(Object argument, boolean ignored, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds the kind 2 runner for a SerialExecutor. Target starts null and holds each queued task
     * only while that task runs.
     */
    public WorkerTask(SerialExecutor worker) {
        this.kind = 2;
        this.argument = worker;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return WorkerTask.class.getSimpleName() + "," + (ResultCallback) argument;
            case 2: {
                Runnable runnable = (Runnable) target;
                // While a queued runnable is executing, target is that runnable, so the string
                // names it. Between tasks target is null, and the executor's worker state is
                // printed instead.
                return runnable != null ? "SequentialExecutorWorker{running=" + runnable + "}" : "SequentialExecutorWorker{state=" + ((SerialExecutor) argument).workerState + "}";
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void run() {
        // Read only by case 8, where it becomes false when a different interceptor is already
        // installed.
        boolean success = true;
        switch (kind) {
            case 0: {
                // Case 0: onSuccess is reached only when getResult returns normally. An
                // ExecutionException is reported through its cause when it has one and as itself
                // otherwise. Runtime exceptions and Errors go to onFailure unchanged.
                ResultCallback listener = (ResultCallback) argument;
                Object value;
                try {
                    value = FutureResults.getResult((Future) target);
                } catch (ExecutionException ex) {
                    Throwable t = ex.getCause();
                    if (t == null) {
                        listener.onFailure(ex);
                    } else {
                        listener.onFailure(t);
                    }
                    break;
                } catch (RuntimeException | Error ex) {
                    listener.onFailure(ex);
                    break;
                }
                listener.onSuccess(value);
                break;
            }
            case 1:
                ((relay.ValueRelay) argument).sink.deliver(target);
                break;
            case 2:
                try {
                    executeQueue();
                } catch (Error err) {
                    // An Error escaping executeQueue skips its own return to IDLE, so the state is
                    // reset here under the queue lock. Without this the executor would stay
                    // RUNNING, and every later worker would return at once from executeQueue.
                    synchronized (((SerialExecutor) argument).queue) {
                        ((SerialExecutor) argument).workerState = WorkerState.IDLE;
                    }
                    throw err;
                }
                break;
            case 3:
                ((RegisteredEntry) target).removed = true;
                ((registry.EntryRegistry) argument).entries.remove(target);
                break;
            case 4: {
                MeasurementComponent component = (MeasurementComponent) target;
                // If the current thread is the one MainThread.isCurrent reports, this task reposts
                // itself to the component's scheduler instead of running the action. The action
                // therefore only runs on the other branch.
                component.ensureReady();
                if (threading.MainThread.isCurrent()) {
                    component.getScheduler().post(this);
                } else {
                    measurement.ScheduledAction action = (measurement.ScheduledAction) argument;
                    // scheduledAt works as a one-shot flag: it is read and zeroed before perform.
                    // If the same scheduling triggers this task twice, only the first run
                    // performs, and a value of 0 means nothing is pending.
                    boolean scheduled = action.scheduledAt != 0;
                    action.scheduledAt = 0L;
                    if (scheduled) {
                        action.perform();
                    }
                }
                break;
            }
            case 5: {
                PropertyDispatcher callbacks = ((measurement.MeasurementBinder) argument).dispatcher;
                callbacks.verifyReady();
                measurement.ConditionalProperty property = (measurement.ConditionalProperty) target;
                // A null property value means the conditional property is to be removed, and a
                // non-null value means it is to be set. In both branches appId must be non-null,
                // and nothing happens when findApp returns no record.
                if (property.userProperty.getValue() == null) {
                    callbacks.getClass();
                    String app = property.appId;
                    Checks.checkNotNull(app);
                    AppRecord appInfo = callbacks.findApp(app);
                    if (appInfo != null) {
                        callbacks.removeConditionalProperty(property, appInfo);
                    }
                } else {
                    callbacks.getClass();
                    String app = property.appId;
                    Checks.checkNotNull(app);
                    AppRecord appInfo = callbacks.findApp(app);
                    if (appInfo != null) {
                        callbacks.setConditionalProperty(property, appInfo);
                    }
                }
                break;
            }
            case 6: {
                MeasurementCore service = (MeasurementCore) argument;
                service.checkOnWorker();
                service.checkInitialized();
                Bundle props = (Bundle) target;
                String name = props.getString("name");
                // Case 6 reads everything from the bundle. Missing long and boolean keys come back
                // as 0 and false through Bundle defaults, but the name must be present and
                // non-empty or the check throws.
                Checks.checkNotEmpty(name);
                measurement.MeasurementHost host = service.host;
                // When measurement is disabled, nothing is sent and only a verbose line is logged.
                if (!host.isEnabled()) {
                    MeasurementLog log = host.log;
                    measurement.MeasurementHost.requireLog(log);
                    log.verbose.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    Bundle params = props.getBundle("expired_event_params");
                    String eventName = props.getString("expired_event_name");
                    UserProperty timedOut = new UserProperty(0L, null, name, "");
                    EventParcel expired;
                    try {
                        MeasurementUtils utils = host.utils;
                        measurement.MeasurementHost.requireInitialized(utils);
                        props.getString("app_id");
                        // If building the expiry event throws IllegalArgumentException, the task
                        // returns without sending or logging anything.
                        expired = utils.createEvent(eventName, params, "", props.getLong("creation_timestamp"), 0L, true);
                    } catch (IllegalArgumentException ex) {
                        return;
                    }
                    String appId = props.getString("app_id");
                    String origin = "";
                    long creation = props.getLong("creation_timestamp");
                    boolean active = props.getBoolean("active");
                    String triggerName = props.getString("trigger_event_name");
                    long triggerTimeout = props.getLong("trigger_timeout");
                    long timeToLive = props.getLong("time_to_live");
                    // The conditional property carries the expiry event built above, with an empty
                    // origin and null for the remaining event slots. It is sent through the host's
                    // service client rather than applied locally.
                    measurement.ConditionalProperty conditional = new measurement.ConditionalProperty(appId, origin, timedOut, creation, active, triggerName, null, triggerTimeout, null, timeToLive, expired);
                    host.getServiceClient().sendConditionalProperty(conditional);
                }
                break;
            }
            case 7: {
                MeasurementCore service = (MeasurementCore) argument;
                Boolean flag = (Boolean) target;
                // Case 7 passes the flag on with true as the second argument; the flag may be
                // null, since it is the boxed Boolean from target.
                service.setEnabled(flag, true);
                break;
            }
            case 8: {
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) argument;
                MeasurementCore service = dynamiteService.f.core;
                measurement.MeasurementHost.requireCore(service);
                interception.InterceptorProxy interceptor = (interception.InterceptorProxy) target;
                service.checkOnWorker();
                service.checkInitialized();
                EventInterceptor current = service.eventInterceptor;
                // Replacing the interceptor is allowed only when none is installed or the same one
                // is passed again. For example, installing A over null succeeds and A over A
                // succeeds, but B over A fails checkState with "EventInterceptor already set."
                if (interceptor != current) {
                    if (current != null) success = false;
                    Checks.checkState(success, "EventInterceptor already set.");
                }
                service.eventInterceptor = interceptor;
                break;
            }
            case 9: {
                MeasurementCore service = (MeasurementCore) target;
                service.checkOnWorker();
                // Trigger requests are processed only on API level R (30) and above; on older
                // levels the list is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    List<TriggerRequest> requests = (List<TriggerRequest>) argument;
                    measurement.MeasurementHost host = service.host;
                    MeasurementSettings settings = host.settings;
                    measurement.MeasurementHost.requireInitialized(settings);
                    SparseArray<Long> map = settings.getTriggerTimestamps();
                    for (TriggerRequest request : requests) {
                        int id = request.sourceId;
                        // A request is skipped when its source already has a stored timestamp at
                        // or after the request's. For example, with source 5 stored at 1000, a
                        // request for source 5 at 900 or 1000 is dropped and one at 1100 is
                        // queued.
                        if (map.contains(id) && map.get(id) >= request.timestamp) {
                            continue;
                        }
                        service.pendingRequests().add(request);
                    }
                    // Flushing happens once after the whole list is queued, even if every request
                    // was skipped.
                    service.flushPendingRequests();
                }
                break;
            }
            case 10: {
                MeasurementCore service = (MeasurementCore) target;
                measurement.MeasurementHost host = service.host;
                IdentityStore store = host.getIdentityStore();
                String value = (String) argument;
                String current = store.identity;
                // Reset only when an earlier identity existed and differs. Going from null to "x"
                // just stores "x", "x" to "x" does nothing extra, and "x" to "y" stores "y" and
                // then resets the store.
                boolean changed = current != null && !current.equals(value);
                store.identity = value;
                if (changed) {
                    store.reset();
                }
                break;
            }
            case 11: {
                ServiceConnector holder = (ServiceConnector) argument;
                // Held for the whole branch so that the connecting flag and client state change
                // together. The connecting flag is cleared even when the client turns out to be
                // connected already and the branch exits early.
                synchronized (holder) {
                    holder.connecting = false;
                    ServiceClient connection = holder.client;
                    if (connection.isConnected()) break;
                    measurement.MeasurementHost host = connection.host;
                    MeasurementLog log = host.log;
                    measurement.MeasurementHost.requireLog(log);
                    log.verbose.log("Connected to service");
                    measurement.RemoteService remoteService = (measurement.RemoteService) target;
                    connection.assertWorkerThread();
                    // The remote service is installed before onServiceConnected and
                    // runPendingTasks, so queued work sees the new connection.
                    connection.remoteService = remoteService;
                    connection.onServiceConnected();
                    connection.runPendingTasks();
                }
                break;
            }
            case 12: {
                ServiceClient connection = ((ServiceConnector) argument).client;
                // The remote service is dropped first, so nothing keeps using the failed
                // connection while a retry waits.
                connection.remoteService = null;
                availability.ConnectionOutcome outcome = (availability.ConnectionOutcome) target;
                // Only error code 7777 triggers a delayed retry; any other outcome runs the
                // pending tasks straight away.
                if (outcome.errorCode == 7777) {
                    if (connection.reconnectExecutor == null) {
                        // The single-thread scheduler is created lazily on the first retry and
                        // reused for later ones.
                        connection.reconnectExecutor = Executors.newScheduledThreadPool(1);
                    }
                    long delay = measurement.MeasurementConfig.RECONNECT_DELAY_MS.get(null);
                    // The retry wraps this same task in an IndexedRunnable with index 8 and delays
                    // it by the configured reconnect delay in milliseconds.
                    connection.reconnectExecutor.schedule(new indexed.IndexedRunnable(8, this), delay, TimeUnit.MILLISECONDS);
                } else {
                    connection.runPendingTasks();
                }
                break;
            }
            case 13: {
                jobservice.JobHandler jobHandler = (jobservice.JobHandler) target;
                JobParameters params = (JobParameters) argument;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                JobCallbacks callbacks = (JobCallbacks) jobHandler.service;
                // The job is finished with the same parameters it was started with.
                callbacks.onJobFinished(params);
                break;
            }
            case 14: {
                taskflow.ContinuationStep continuation = (taskflow.ContinuationStep) argument;
                Task delegated;
                try {
                    // Case 14: when the continuation function fails, its completion fails. A
                    // RuntimeExecutionException is unwrapped to its cause if that cause is an
                    // Exception, and other exceptions are passed through as they are.
                    delegated = continuation.function.apply((Task) target);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        Exception cause = (Exception) e.getCause();
                        continuation.completion.fail(cause);
                    } else {
                        continuation.completion.fail(e);
                    }
                    break;
                } catch (Exception e) {
                    continuation.completion.fail(e);
                    break;
                }
                // A null Task returned by the continuation is reported as a NullPointerException
                // instead of being chained.
                if (delegated == null) {
                    continuation.reportError(new NullPointerException("Continuation returned null"));
                } else {
                    // The continuation is attached to the returned task with an immediate executor
                    // through d, c and an added ListenerStep. notifyIfComplete then covers a task
                    // that had already finished before the listener was added.
                    directexec.ImmediateExecutor executor = taskflow.TaskExecutorHolder.IMMEDIATE;
                    delegated.d(executor, continuation);
                    delegated.c(executor, continuation);
                    taskflow.TaskImpl task = (taskflow.TaskImpl) delegated;
                    task.listeners.add(new taskflow.ListenerStep(executor, (taskflow.StepCallback) continuation));
                    task.notifyIfComplete();
                }
                break;
            }
            case 15: {
                taskflow.ListenerStep taskListener = (taskflow.ListenerStep) argument;
                // Locked on the listener step's delegate. A null listener makes the branch exit
                // without touching the task.
                synchronized (taskListener.delegate) {
                    taskflow.ErrorListener listener = (taskflow.ErrorListener) taskListener.listener;
                    if (listener == null) break;
                    Exception ex = ((Task) target).getException();
                    // This branch expects a failed task; a task with no exception stops at
                    // checkNotNull before the listener runs.
                    Checks.checkNotNull(ex);
                    listener.onError(ex);
                }
                break;
            }
            case 16: {
                taskflow.ListenerStep taskListener = (taskflow.ListenerStep) argument;
                Task t;
                try {
                    // Case 16 takes the same route as case 14, but cancellation of the source task
                    // cancels the listener step instead of failing it.
                    t = ((taskflow.SuccessStep) taskListener.delegate).then(((Task) target).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        taskListener.fail((Exception) e.getCause());
                    } else {
                        taskListener.fail(e);
                    }
                    break;
                } catch (CancellationException e) {
                    taskListener.cancel();
                    break;
                } catch (Exception e) {
                    taskListener.fail(e);
                    break;
                }
                if (t == null) {
                    taskListener.fail(new NullPointerException("Continuation returned null"));
                } else {
                    directexec.ImmediateExecutor executor = taskflow.TaskExecutorHolder.IMMEDIATE;
                    t.d(executor, taskListener);
                    t.c(executor, taskListener);
                    taskflow.TaskImpl task = (taskflow.TaskImpl) t;
                    task.listeners.add(new taskflow.ListenerStep(executor, (taskflow.StepCallback) taskListener));
                    task.notifyIfComplete();
                }
                break;
            }
            case 17:
                try {
                    ChainedFuture future = (ChainedFuture) argument;
                    // Case 17 completes the completer with the input future's value, or with the
                    // cause of an ExecutionException. Cancellation cancels the chained future
                    // without interrupting. Both completer calls are skipped when the completer is
                    // null, and inputFuture is cleared in every outcome by the finally block.
                    Object value = FutureResults.getListenableResult((ListenableFuture) target);
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = future.completer;
                    if (completer != null) {
                        completer.set(value);
                    }
                } catch (CancellationException e) {
                    ((ChainedFuture) argument).cancel(false);
                } catch (ExecutionException e) {
                    ChainedFuture future = (ChainedFuture) argument;
                    Throwable cause = e.getCause();
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = future.completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                } finally {
                    ((ChainedFuture) argument).inputFuture = null;
                }
                break;
            case 18:
                ((androidx.lifecycle.v_2) target).a((androidx.lifecycle.A0_2) argument);
                break;
            case 19:
                completeConnection();
                break;
            case 20: {
                messenger.MessengerConnection messengerConnection = (messenger.MessengerConnection) target;
                // The timeout acts only if the request is still pending under the connection lock.
                // If a response already removed it, nothing is failed or logged.
                int id = ((messenger.PendingRequest) argument).requestId;
                synchronized (messengerConnection) {
                    messenger.PendingRequest request = messengerConnection.pending.get(id);
                    if (request == null) break;
                    Log.w("MessengerIpcClient", "Timing out request: " + id);
                    messengerConnection.pending.remove(id);
                    request.fail(new zzt("Timed out waiting for response", null));
                    // After a timed-out request is removed, releaseIfIdle runs, as the connection
                    // may have no pending requests left.
                    messengerConnection.releaseIfIdle();
                }
                break;
            }
            case 21: {
                holders.ValueHolder holder = (holders.ValueHolder) target;
                resolution.CancelCallback callback = (resolution.CancelCallback) argument;
                Object cancelled = holder.value;
                // The cancel callback fires only when the holder has a non-null value.
                if (cancelled == null) break;
                callback.onCancel(cancelled);
                break;
            }
            case 22:
                showErrorResolution();
                break;
            case 23: {
                ReferenceQueue queue = (ReferenceQueue) target;
                Set done = (Set) argument;
                // Blocks on the reference queue until the set is empty. Interrupts are swallowed,
                // so the loop keeps waiting. A reference is cleared and its action run only if it
                // was still in its set, so each reference is handled at most once.
                while (!done.isEmpty()) {
                    try {
                        cleanup.CleanupReference ref = (cleanup.CleanupReference) queue.remove();
                        if (ref.references.remove(ref)) {
                            ref.clear();
                            ref.action.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                break;
            }
            case 24:
                releaseResources();
                break;
            case 25: {
                while (true) {
                    try {
                        // Case 25 loops without end on a blocking take. An interrupt is logged and
                        // the loop waits again, and only an exception other than
                        // InterruptedException leaves the branch.
                        operations.QueuedOperation op = ((operations.OperationQueue) argument).holder.queue.take();
                        oplog.ClientRequest request = op.request;
                        long start = System.currentTimeMillis();
                        if (oplog.OpLog.isLoggable(Log.DEBUG)) {
                            // The debug line records the request's class and identity hash, so the
                            // same request instance can be followed across STARTED and the
                            // elapsed-time log.
                            oplog.OpLog.debug("STARTED  %s(%d)", request.getClass().getSimpleName(), System.identityHashCode(request));
                        }
                        oplog.OpLog.verbose("RUNNING  %s", request);
                        signals.CompletionSignal ack = new signals.CompletionSignal();
                        op.execute(ack, (sessions.ClientSession) target);
                        // The completion signal is completed after execute returns, and the
                        // elapsed time runs from before the debug and verbose logging.
                        ack.complete();
                        timing.Timings.logElapsed(request, start, System.currentTimeMillis());
                    } catch (InterruptedException e) {
                        oplog.OpLog.error("Error while processing client operation queue", new Object[0], e);
                    }
                }
            }
            case 26:
                ((Application) target).unregisterActivityLifecycleCallbacks((activitycallbacks.LifecycleCallbacks) argument);
                break;
            case 27:
                ((loops.TaskLoop) argument).schedule((LoopTask) target);
                break;
            case 28:
                drainQueue();
                break;
            // Every kind without a case of its own, including negatives, passes argument to the
            // consumer in target.
            default:
                ((consumers.ValueConsumer) target).accept(argument);
                break;
        }
    }

    /**
     * Runs target first, then pulls further tasks from the limiter, storing each in target before
     * its turn. A task's exception goes to the coroutine exception handler, so one failing task
     * does not stop the loop. Returns as soon as the limiter has no next task.
     */
    private final void drainQueue() {
        Runnable next = (Runnable) target;
        int count = 0;
        try {
            do {
                try {
                    next.run();
                } catch (Throwable t) {
                    kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, t);
                }
                next = ((limiting.ParallelismLimiter) argument).nextTask();
                if (next == null) return;
                target = next;
                count++;
            } while (count < 16 || !limiting.DispatchHelper.shouldDispatch(((limiting.ParallelismLimiter) argument).delegate, (limiting.ParallelismLimiter) argument));
            limiting.ParallelismLimiter limiter = (limiting.ParallelismLimiter) argument;
            // After 16 tasks, this runner is dispatched again instead of looping on.
            limiting.DispatchHelper.dispatch(limiter.delegate, limiter, this);
        } catch (Throwable t) {
            // A throwable outside the per-task catch, from nextTask or dispatch, lowers the
            // running-worker count under the worker lock before it is rethrown, so the limiter
            // stops counting this runner.
            limiting.ParallelismLimiter limiter = (limiting.ParallelismLimiter) argument;
            synchronized (limiter.workerLock) {
                limiting.ParallelismLimiter.RUNNING_WORKERS.decrementAndGet(limiter);
            }
            throw t;
        }
    }

    /**
     * Delivers a finished load to one request. Locks are taken request lock first and job second.
     */
    private final void completeConnection() {
        ((resourcerequest.ResourceRequest) target).stateVerifier.verify();
        synchronized (((resourcerequest.ResourceRequest) target).requestLock) {
            synchronized ((LoadJob) argument) {
                CallbackList callbacks = ((LoadJob) argument).callbackList;
                resourcerequest.ResourceRequest current = (resourcerequest.ResourceRequest) target;
                // Delivery happens only if this request is still registered with a direct
                // executor. A request that was removed in the meantime gets nothing, but the
                // pending count is still decreased below.
                if (callbacks.entries.contains(new loadjob.CallbackEntry(current, executorutil.DirectExecutors.DIRECT))) {
                    ((LoadJob) argument).engineResource.acquire();
                    // acquire is called on the engine resource before onResourceReady hands it to
                    // the request.
                    LoadJob job = (LoadJob) argument;
                    job.getClass();
                    try {
                        current.onResourceReady(job.engineResource, job.dataSource, job.fromCache);
                    } catch (Throwable t) {
                        // Any throwable from the request's callback is wrapped in
                        // CallbackException. In that case the callback is not removed and the
                        // pending count is not decreased.
                        throw new loadjob.CallbackException(t);
                    }
                    ((LoadJob) argument).removeCallback((resourcerequest.ResourceRequest) target);
                }
                ((LoadJob) argument).decrementPending();
            }
        }
    }

    /**
     * Does nothing unless the resolver has been started.
     */
    private final void showErrorResolution() {
        resolution.ErrorResolver resolver = (resolution.ErrorResolver) argument;
        if (resolver.started) {
            availability.ConnectionOutcome result = ((FailedConnection) target).result;
            int code = result.errorCode;
            // A nonzero error code with a resolution intent launches that intent inside
            // GoogleApiActivity with request code 1. The failing client id is added, and
            // notify_manager is set to false.
            if (!(code == 0 || result.resolution == null)) {
                Activity activity = resolver.getActivity();
                PendingIntent pending = result.resolution;
                Checks.checkNotNull(pending);
                int id = ((FailedConnection) target).clientId;
                Intent intent = new Intent(activity, GoogleApiActivity.class);
                intent.putExtra("pending_intent", pending);
                intent.putExtra("failing_client_id", id);
                intent.putExtra("notify_manager", false);
                resolver.host.startActivityForResult(intent, 1);
            } else {
                Activity activity = resolver.getActivity();
                // Without a usable pending intent, the availability checker is asked for a
                // resolution intent. If it has one, its standard error dialog is shown with the
                // resolver as listener.
                Intent resolutionIntent = resolver.availability.getResolutionIntent(code, activity, null);
                if (resolutionIntent != null) {
                    resolver.availability.showErrorDialog(resolver.getActivity(), resolver.host, result.errorCode, resolver);
                } else if (result.errorCode == 18) {
                    availability.AvailabilityChecker checker = resolver.availability;
                    Activity dialogActivity = resolver.getActivity();
                    checker.getClass();
                    // Error code 18 gets an indeterminate progress dialog with the message for
                    // code 18 and a listener for package installs. Every other code falls to the
                    // final branch, which clears the pending failure and reports it.
                    ProgressBar bar = new ProgressBar(dialogActivity, null, android.R.attr.progressBarStyleLarge);
                    bar.setIndeterminate(true);
                    bar.setVisibility(View.VISIBLE);
                    AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                    builder.setView(bar);
                    builder.setMessage(ErrorStrings.getMessage(dialogActivity, 18));
                    builder.setPositiveButton("", null);
                    AlertDialog dialog = builder.create();
                    availability.AvailabilityChecker.showDialogFragment(dialogActivity, dialog, "GooglePlayServicesUpdatingDialog", resolver);
                    Context app = resolver.getActivity().getApplicationContext();
                    androidx.recyclerview.widget.p_2 onPackageAdded = new androidx.recyclerview.widget.p_2(26, this, dialog);
                    resolver.availability.getClass();
                    IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                    filter.addDataScheme("package");
                    PackageAddedReceiver receiver = new PackageAddedReceiver(onPackageAdded);
                    // The overload that takes receiver flags exists only from API 33 (TIRAMISU),
                    // so older levels use the plain registration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                    } else {
                        app.registerReceiver(receiver, filter);
                    }
                    receiver.context = app;
                    // If installation is still in progress, the method returns here, leaving the
                    // dialog showing and the receiver registered.
                    if (availability.InstallState.isUpdating(app)) return;
                    // Otherwise the pending failure is cleared, message 3 is sent to the API
                    // manager's handler, and the dialog and receiver are torn down at once.
                    resolver.pendingFailure.set(null);
                    Handler handler = resolver.apiManager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Unregisters under the receiver's lock and nulls its context, so a second
                    // teardown by the receiver finds no context and skips unregisterReceiver.
                    synchronized (receiver) {
                        Context context = receiver.context;
                        if (context != null) {
                            context.unregisterReceiver(receiver);
                        }
                        receiver.context = null;
                    }
                } else {
                    int id = ((FailedConnection) target).clientId;
                    resolver.pendingFailure.set(null);
                    resolver.apiManager.reportFailure(result, id);
                }
            }
        }
    }

    /**
     * Drops one reference to the shared resource. The last release closes the scanner and logs a
     * close event.
     */
    private final void releaseResources() {
        refcount.SharedResource resource = (refcount.SharedResource) target;
        taskflow.TaskSource source = (taskflow.TaskSource) argument;
        AtomicInteger counter = resource.refCount;
        int remaining = counter.decrementAndGet();
        // A release without a matching acquire drives the count below zero and fails this check.
        Checks.checkCondition(remaining >= 0);
        if (remaining == 0) {
            barcodescan.ScannerResource scanner = (barcodescan.ScannerResource) resource;
            synchronized (scanner) {
                scanner.detector.close();
                // closeLogged is a static flag, so it is set for the whole class, not just this
                // scanner.
                barcodescan.ScannerResource.closeLogged = true;
                TelemetryLogger logger = scanner.logger;
                CloseEventBuilder opts = new CloseEventBuilder();
                // The close event records thick or thin model type from the scanner's flag, along
                // with its options converted to a record.
                opts.modelType = ((scanner.thickModel) ? ModelType.TYPE_THICK : ModelType.TYPE_THIN);
                OptionsBuilder meta = new OptionsBuilder();
                meta.options = barcodescan.OptionsMapper.toRecord(scanner.options);
                opts.optionsRecord = new OptionsRecord(meta);
                telemetrycache.LogEventSource eventSource = new telemetrycache.LogEventSource(opts, 0);
                EventName event = EventName.ON_DEVICE_BARCODE_CLOSE;
                String id = logger.getSessionTag();
                // The close event is logged from the background executor, not on the calling
                // thread.
                cleanup.BackgroundExecutor.INSTANCE.execute(new DeferredLogTask(logger, eventSource, event, id, 1));
            }
            resource.active.set(false);
        }
        // Both caches are cleared and the source completed with null on every call, not just the
        // last release.
        telemetrycache.SecondaryCache.entries.clear();
        PrimaryCache.entries.clear();
        source.setResult(null);
    }

    /**
     * Worker loop for a SerialExecutor. Only one worker drains the queue at a time, and each task
     * is taken under the queue lock and run outside it.
     */
    public void executeQueue() {
        boolean firstPass = true;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((SerialExecutor) argument).queue;
                synchronized (queue) {
                    if (firstPass) {
                        WorkerState currentState = ((SerialExecutor) argument).workerState;
                        // Another worker is already draining, so this one leaves without taking a
                        // task. The run count and state change only on a first pass that actually
                        // starts draining.
                        if (currentState == WorkerState.RUNNING) return;
                        ((SerialExecutor) argument).workerRunCount++;
                        ((SerialExecutor) argument).workerState = WorkerState.RUNNING;
                        firstPass = false;
                    }
                    Runnable head = ((SerialExecutor) argument).queue.poll();
                    target = head;
                    // An empty queue ends the worker. The state goes back to IDLE under the lock,
                    // so a later submit sees IDLE and starts a new worker.
                    if (head == null) {
                        ((SerialExecutor) argument).workerState = WorkerState.IDLE;
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return;
                    }
                }

                // Clears the thread's interrupt flag before each task, so an interrupt left by one
                // task does not reach the next. The flag is remembered and set again when the
                // worker exits.
                interrupted |= Thread.interrupted();

                try {
                    ((Runnable) target).run();
                } catch (Exception e) {
                    // Exceptions from a task are logged at SEVERE and the loop moves on. Errors
                    // are not caught here and leave through the outer handler.
                    SerialExecutor.LOGGER.get().log(Level.SEVERE, "Exception while executing runnable " + target, e);
                } finally {
                    target = null;
                }
            }
        } catch (Throwable th) {
            // The remembered interrupt is set again before rethrowing, so the caller's thread
            // still sees it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            throw th;
        }
    }
}
