/*
 * Adapts many callback interfaces (Flutter method channel, Play services task listeners, future
 * completers, frame and view callbacks) onto one class that holds only an immutable `type` and
 * `target`. A caller picks a `type`, passes the matching `target` and registers the handler
 * wherever one of these interfaces is expected. When the callback fires, the method casts `target`
 * to the class its role needs. Methods that serve several roles branch on `type` first. The
 * handler keeps no other state, so each callback reads only its arguments and `target`, and a
 * mismatched pair fails with a cast error only when the callback runs.
 */
package app.main

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.content.IntentSender
import android.util.Log
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter

import audio.AudioInput

import blelog.BleLog

import bluetooth.GattConnection

import callbacks.MessageCallback
import callbacks.MessageCallbackHolder

import camera.AvailabilityObserver
import camera.CameraSessionResource

import capture.AePreCaptureTask
import capture.AvailabilityFetchTask
import capture.CaptureResultListener
import capture.CompleterCallback
import capture.PostCaptureTask
import capture.ResultWaitTask
import capture.ZslController

import changes.ChangeListener

import checks.ResultCheck

import closing.TaskResource

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture

import completion.CompletionForwarder

import concurrency.FutureAdapter

import conversion.ValueConverter

import functions.ValueConsumer
import functions.ValuePredicate

import futureutils.AsyncTransform
import futureutils.ImmediateFutures
import futureutils.TimeoutResolver

import gattevents.ServicesDiscovered

import gattlog.GattFormat
import gattlog.PeripheralPrinter

import gattnames.GattNames

import geoerrors.LocationErrorCode

import geolocation.LocationSettingsClient

import imaging.FrameAvailableListener
import imaging.FrameReader
import imaging.StillCaptureSubmitter

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.util.ViewUtils

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import jobs.DeferredJob

import logging.CameraLog

import queue.QueueItem
import queue.QueueKey

import results.ResultCallback

import runnables.DispatchRunnable

import sensors.SensorsHandler

import tasklisteners.CompleteListener
import tasklisteners.FailureListener
import tasklisteners.SuccessListener

import tasks.ListenerRemoval

import transforms.ValueFunction

/**
 * `type` selects the branch in `accept`, `onFailure`, `onComplete`, `onSuccess` and
 * `attachCompleter`; methods with one role ignore it and always cast `target` the same way.
 */
class MixedCallbackHandler(
    val type: Int,
    val target: Any?,
) : MethodChannel.MethodCallHandler,
    CallbackToFutureAdapter.Resolver<Any?>,
    ValueConsumer<Any?>,
    ValuePredicate<Any?>,
    CompleteListener<Any?>,
    ValueFunction<Any?, Any?>,
    SuccessListener<Any?>,
    FailureListener,
    ViewUtils.ViewVisitor,
    AsyncTransform<Any?, Any?>,
    FrameAvailableListener {

    /**
     * The wait task is not stored; the handler gets type 25 with the submitter as target, so
     * `attachCompleter` takes its `submitStillCapture` branch.
     */
    constructor(waitTask: ResultWaitTask, submitter: StillCaptureSubmitter) : this(25, submitter)

    /**
     * Type 3 ignores `value` and notifies each change listener in the target set; every other type
     * treats `value` as a services-discovered event and logs the peripheral's GATT layout.
     */
    override fun accept(value: Any?) {
        when (type) {
            3 -> {
                val listeners = target as Set<ChangeListener>
                for (listener in listeners) {
                    listener.onChange()
                }
            }

            else -> {
                // Here `target` must be a connection whose `printer` and `gatt` fields hold a
                // `PeripheralPrinter` and a `BluetoothGatt`.
                val connection = target as GattConnection
                val event = value as ServicesDiscovered
                val printer = connection.printer as PeripheralPrinter
                val device = (connection.gatt as BluetoothGatt).device
                // The whole description is built only when verbose BLE logging is on, so no string
                // work happens otherwise.
                if (BleLog.isEnabled(Log.VERBOSE)) {
                    BleLog.log("Preparing services description")
                    val builder = StringBuilder(
                        "--------------- ====== Printing peripheral content ====== ---------------\n",
                    )
                    builder.append(GattFormat.address(device.address))
                    builder.append("\nPERIPHERAL NAME: ")
                    builder.append(device.name)
                    builder.append("\n-------------------------------------------------------------------------")
                    for (service in event.services as List<BluetoothGattService>) {
                        builder.append("\n\n")
                        // Any service type other than primary is labelled secondary.
                        builder.append(if (service.type == BluetoothGattService.SERVICE_TYPE_PRIMARY) "Primary Service" else "Secondary Service")
                        builder.append(" - ")
                        // The name falls back to "Unknown service" both when no key can be derived
                        // from the UUID and when the key has no entry in the table;
                        // characteristics and descriptors below use the same two-step lookup.
                        val serviceKey = GattNames.key(service.uuid)
                        val serviceName =
                            (if (serviceKey != null) GattNames.services[serviceKey] else null)
                                ?: "Unknown service"
                        builder.append(serviceName)
                        builder.append(" (")
                        builder.append(GattFormat.uuid(service.uuid))
                        builder.append(")\nInstance ID: ")
                        builder.append(service.instanceId)
                        builder.append("\n-> Characteristics:")
                        for (characteristic in service.characteristics) {
                            builder.append("\n\t* ")
                            val characteristicKey = GattNames.key(characteristic.uuid)
                            val characteristicName =
                                (if (characteristicKey != null) GattNames.characteristics[characteristicKey] else null)
                                    ?: "Unknown characteristic"
                            builder.append(characteristicName)
                            builder.append(" (")
                            builder.append(GattFormat.uuid(characteristic.uuid))
                            builder.append(")\n\t  Properties: ")
                            // The raw property bits are rendered by the printer's formatter, so
                            // this text depends on that formatter's output.
                            builder.append(printer.propertyFormatter.format(characteristic.properties))
                            // The descriptor header is written only for characteristics that have
                            // descriptors, which keeps empty sections out of the log.
                            if (!characteristic.descriptors.isEmpty()) {
                                builder.append("\n\t  -> Descriptors: ")
                                for (descriptor in characteristic.descriptors) {
                                    builder.append("\n\t\t* ")
                                    val descriptorKey = GattNames.key(descriptor.uuid)
                                    val descriptorName =
                                        (if (descriptorKey != null) GattNames.descriptors[descriptorKey] else null)
                                            ?: "Unknown descriptor"
                                    builder.append(descriptorName)
                                    builder.append(" (")
                                    builder.append(GattFormat.uuid(descriptor.uuid))
                                    builder.append(")")
                                }
                            }
                        }
                    }
                    // The report is sent as a single log message after all services are appended,
                    // so its lines are not interleaved with other BLE logs.
                    BleLog.log(
                        builder.append("\n--------------- ====== Finished peripheral content ====== ---------------")
                            .toString(),
                    )
                }
            }
        }
    }

    /**
     * A null input is passed on as null; any non-Long input fails the cast before the converter
     * runs.
     */
    override fun transform(value: Any?): Any? {
        return (target as ValueConverter).convert(value as Long?)
    }

    /**
     * Takes only the newest image from the reader and queues it in the controller's frame buffer;
     * a null image means nothing new and is skipped.
     */
    override fun onFrameAvailable(reader: FrameReader) {
        val controller = target as ZslController
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                controller.frameBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            CameraLog.log(
                "ZslControlImpl",
                "Failed to acquire latest image IllegalStateException = ${e.message}",
            )
        }
    }

    /**
     * Types 12 and 15 pass a text message to a callback, using `toString()` when the exception has
     * no localized message; every other type maps the failure onto location-settings error codes.
     */
    override fun onFailure(exception: Exception) {
        when (type) {
            12 -> {
                val callback = (target as MessageCallbackHolder).onMessage
                callback.invoke(exception.localizedMessage ?: exception.toString())
            }

            15 -> {
                val callback = target as MessageCallback
                callback.invoke(exception.localizedMessage ?: exception.toString())
            }

            else -> {
                val client = target as LocationSettingsClient
                if (exception is ResolvableApiException) {
                    // Status code 6 can be resolved through the user
                    if (exception.statusCode == 6) {
                        // Resolution starts with request code 1 on the client's activity; with no
                        // activity, or if sending the intent fails, the change is reported as
                        // failed.
                        try {
                            val activity = client.activity
                            if (activity == null) {
                                client.errorCallback?.onError(LocationErrorCode.LOCATION_SETTINGS_CHANGE_FAILED)
                            } else {
                                exception.startResolutionForResult(activity, 1)
                            }
                        } catch (sendEx: IntentSender.SendIntentException) {
                            client.errorCallback?.onError(LocationErrorCode.LOCATION_SETTINGS_CHANGE_FAILED)
                        }
                    } else {
                        client.errorCallback?.onError(LocationErrorCode.LOCATION_SERVICES_NOT_AVAILABLE)
                    }
                } else if (exception is ApiException) {
                    // Status code 8502 goes to `onSettingsChangeUnavailable` instead of the error
                    // callback.
                    if (exception.statusCode == 8502) {
                        client.onSettingsChangeUnavailable()
                    } else {
                        client.errorCallback?.onError(LocationErrorCode.LOCATION_SERVICES_NOT_AVAILABLE)
                    }
                } else {
                    // Any other exception is reported as services not available; with a null
                    // `errorCallback` nothing is reported.
                    client.errorCallback?.onError(LocationErrorCode.LOCATION_SERVICES_NOT_AVAILABLE)
                }
            }
        }
    }

    /**
     * Maps the method name to one sensor stream handler; a name with no match gets
     * `notImplemented` and changes nothing.
     */
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        val handler = target as SensorsHandler
        val streamHandler =
            when (call.method) {
                "setAccelerationSamplingPeriod" -> handler.accelerometerStreamHandler
                "setMagnetometerSamplingPeriod" -> handler.magnetometerStreamHandler
                "setUserAccelerometerSamplingPeriod" -> handler.userAccelStreamHandler
                "setGyroscopeSamplingPeriod" -> handler.gyroscopeStreamHandler
                "setBarometerSamplingPeriod" -> handler.barometerStreamHandler
                else -> null
            }
        streamHandler?.apply {
            // The argument must be an `Int`; a non-integer argument fails the cast before any
            // reply is sent.
            samplingPeriod = call.arguments as Int
            val listener = sensorEventListener
            // Without an active listener, the new period is only stored on the stream handler.
            if (listener != null) {
                // Re-register so the new sampling period takes effect
                sensorManager.unregisterListener(listener)
                sensorManager.registerListener(sensorEventListener, sensor, samplingPeriod)
            }
        }
        // Success is replied for every known method, whether or not a listener was re-registered.
        if (streamHandler != null) {
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

    /**
     * Runs on completion regardless of whether the task succeeded; types 5 and 6 pass the target
     * result and the task to the Firebase core plugin, type 10 closes a task resource, and every
     * other type closes a camera session resource.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            5 -> FlutterFirebaseCorePlugin.h(target as GeneratedAndroidFirebaseCore.VoidResult, task)
            6 -> FlutterFirebaseCorePlugin.o(target as GeneratedAndroidFirebaseCore.Result<Any?>, task)
            10 -> (target as TaskResource).close()
            else -> (target as CameraSessionResource).close()
        }
    }

    /**
     * Types 11 and 20 and the fallback branch each forward the success value unchanged to a
     * different callback target.
     */
    override fun onSuccess(value: Any?) {
        when (type) {
            11 -> (target as ResultCallback).invoke(value)
            20 -> (target as com.stripe.android.ui.core.elements.d_2).invoke(value)
            else -> (target as com.stripe.android.core.networking.f_2).invoke(value)
        }
    }

    /**
     * Each branch arranges for `completer` to be completed and returns a label string that serves
     * as the future's debug description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (type) {
            2 -> {
                val audioInput = target as AudioInput
                // Release runs on the audio input's executor, and the runnable receives the
                // completer.
                audioInput.executor.execute(DispatchRunnable(28, audioInput, completer))
                "AudioSource-release"
            }

            16 -> {
                val job = target as DeferredJob
                // The forwarder holds both the completer and the job, so the future completes from
                // the job's completion handler.
                job.addCompletionHandler(CompletionForwarder(3, completer, job))
                "Deferred.asListenableFuture"
            }

            23 -> {
                val task = target as AePreCaptureTask
                // The trigger call comes before the state flag is set.
                task.pipeline.precaptureControl.trigger(completer)
                task.state.triggered = true
                "AePreCapture"
            }

            24 -> {
                (target as PostCaptureTask).pipeline.captureControl.onPostCapture()
                // Completion happens synchronously, so the returned future is already done with
                // null.
                completer.set(null)
                "invokePostCaptureFuture"
            }

            25 -> {
                (target as StillCaptureSubmitter).submit(CompleterCallback(0, completer))
                "submitStillCapture"
            }

            // The completer is only stored here; the future completes when the listener uses that
            // field.
            27 -> {
                (target as CaptureResultListener).completer = completer
                "waitFor3AResult"
            }

            else -> {
                // The fetch runs on the observer's executor.
                val observer = target as AvailabilityObserver
                (observer.executor as Executor).execute(AvailabilityFetchTask(0, observer, completer))
                "FetchData for CameraAvailability"
            }
        }
    }

    /**
     * Matches when the queue item equals the key; a value that is not a `QueueItem` fails the
     * cast.
     */
    override fun test(value: Any?): Boolean {
        val key = target as QueueKey
        return (value as QueueItem) == key
    }

    /**
     * Only a previous result of exactly true starts a wait; false or null returns the shared null
     * future at once.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val waitTask = target as ResultWaitTask
        val previousResult = input as Boolean?
        if (true == previousResult) {
            val timeoutNanos = waitTask.timeoutNanos
            val scheduler = waitTask.scheduler
            val control = waitTask.control
            val check = ResultCheck(13)
            // The conversion truncates, e.g. 2,500,000 ns becomes 2 ms and anything under
            // 1,000,000 ns becomes 0 ms.
            val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
            val listener = CaptureResultListener(check)
            control.addResultListener(listener)
            // Removal runs on the control's executor once the listener's future finishes, so the
            // listener does not stay registered after the wait ends.
            val removeListener = ListenerRemoval(29, control, listener)
            val executor = control.executor
            val future = listener.future
            future.addListener(removeListener, executor)
            // The listener's future is wrapped with the millisecond timeout on the task's
            // scheduler.
            return FutureAdapter.future(TimeoutResolver(0, timeoutMillis, future, scheduler))
        }

        return ImmediateFutures.NULL_FUTURE
    }

    /**
     * Passes the class array and the view to `ViewUtils.a` and returns its answer unchanged.
     */
    override fun run(view: View): Boolean {
        return ViewUtils.a(target as Array<Class<out View>>, view)
    }
}
