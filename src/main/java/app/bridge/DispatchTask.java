/*
 * Runs one deferred action, chosen by the integer kind, with owner and task as that action's two
 * operands. Each kind casts the operands to the types it expects. Instances are handed to
 * executors: kind 13 posts a kind 14 DispatchTask to the encoder's callback executor, and kind 7
 * posts a TaskRunner of kind 12. Creators must pair kind and operands exactly as run expects,
 * since a mismatch only shows up as a ClassCastException when the task runs. The kinds cover
 * Flutter replies and event sinks, encoder callbacks and bookkeeping, a serial queue step, capture
 * callbacks and camera use case state.
 */
package app.bridge;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch2.TaskRunner;

import app.main.MixedCallbackHandler;

import camera.DataObserver;
import camera.SessionErrorHandler;
import camera.SessionErrorKind;
import camera.SessionSettings;
import camera.UseCaseEntry;

import camera2.CameraEvent;
import camera2.CameraEventHandler;
import camera2.CameraOperator;
import camera2.CaptureResultCallback;

import capture.CaptureCallbackSet;

import com.google.firebase.FirebaseApp;

import dev.steenbakker.mobile_scanner.AlreadyStarted;
import dev.steenbakker.mobile_scanner.CameraError;
import dev.steenbakker.mobile_scanner.NoCamera;

import encoder.CodecCallback;
import encoder.CodecInputBuffer;
import encoder.EncodedChunk;
import encoder.EncoderListener;
import encoder.MediaEncoder;
import encoder.ObserverRegistry;
import encoder.SurfaceListener;
import encoder.VideoSettings;

import executor.SerialTaskQueue;

import fonts.TypefaceReceiver;

import id.flutter.flutter_background_service.BackgroundService;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import logging.LogHelper;

import maps.MapFactory;

import observed.ObservedValue;

import org.json.JSONObject;

import pairs.KeyValuePair;

import peripheral.StateEventStream;

import scanner.ScannerEventStream;
import scanner.ScannerHandler;

import scannerstart.StartInfo;

import state.PeripheralState;

import stream.StreamConsumer;

import streamdata.StreamElement;

import tasks.CompletionSource;

/**
 * Runs one of several deferred callbacks, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Cases exist for 0 through 28; any other value falls to the default branch in run.
     */
    public final int kind;
    /**
     * First operand, usually the receiver of the action; its required type depends on kind.
     */
    public final Object owner;
    /**
     * Second operand, usually the value delivered; kind 17 runs it as a Runnable.
     */
    public final Object task;


    public DispatchTask(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Casts happen here rather than in the constructor, so a wrongly typed pair fails only
        // when the task runs.
        switch (this.kind) {
            // Replies to a Flutter method call with the Boolean held in task.
            case 0:
                ((MethodChannel.Result) this.owner).success(
                        (Boolean) this.task);
                return;
            case 1:
                BackgroundService.a((BackgroundService) this.owner,
                        (JSONObject) this.task);
                return;
            case 2:
                FlutterFirebaseCorePlugin.m(
                        (CompletionSource) this.task,
                        (String) this.owner);
                return;
            case 3:
                FlutterFirebasePluginRegistry.b(
                        (FirebaseApp) this.owner, (CompletionSource) this.task);
                return;
            case 4:
                JavaScriptChannel.a((JavaScriptChannel) this.owner,
                        (String) this.task);
                return;
            case 5:
                StateEventStream stateStream = (StateEventStream) this.owner;
                PeripheralState peripheralState = (PeripheralState) this.task;
                EventChannel.EventSink stateSink = stateStream.eventSink;
                // Nothing is sent while no listener is attached. Otherwise the state goes to
                // Flutter as its enum ordinal, so the third constant is sent as 2.
                if (stateSink != null) {
                    stateSink.success(peripheralState.ordinal());
                }
                return;
            // Drops the buffer from the encoder's input buffer collection.
            case 6:
                ((MediaEncoder) this.owner).inputBuffers.remove(
                        ((CodecInputBuffer) this.task));
                return;
            // Wraps the codec callback in a TaskRunner of kind 12 and hands it to the executor
            // given as owner.
            case 7:
                ((Executor) this.owner).execute(new TaskRunner(12, (CodecCallback) this.task));
                return;
            case 8:
                ((MediaEncoder) this.owner).acquisitions
                        .remove((CallbackToFutureAdapter.Completer) this.task);
                return;
            // Owner is a map entry whose key is the observer to notify.
            case 9:
                ((DataObserver) ((Map.Entry) this.owner).getKey()).onNewValue((ObservedValue) this.task);
                return;
            case 10:
                ((ObserverRegistry) this.owner).observers.remove(
                        (DataObserver) this.task);
                return;
            case 11:
                ((DataObserver) this.owner).onNewValue((ObservedValue) this.task);
                return;
            case 12:
                // Only the message and the throwable itself are used, so the wider Throwable type
                // is enough here.
                Throwable codecError = (MediaCodec.CodecException) this.task;
                final CodecCallback errorCallback = (CodecCallback) this.owner;
                MediaEncoder mediaEncoder = errorCallback.encoder;
                // Ordinals 0, 7 and 8 ignore the error. Ordinals 1 through 6 report it through
                // notifyError with code 1. Any other ordinal throws.
                switch (mediaEncoder.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        mediaEncoder.notifyError(1, codecError.getMessage(), codecError);
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + mediaEncoder.state);
                }
                return;
            case 13:
                final CodecCallback formatCallback = (CodecCallback) this.owner;
                final MediaFormat mediaFormat = (MediaFormat) this.task;
                // A format change that arrives after the codec was reset is only logged and not
                // forwarded.
                if (formatCallback.codecReset) {
                    LogHelper.warn(formatCallback.encoder.tag,
                            "Receives onOutputFormatChanged after codec is reset.");
                    return;
                }
                switch (formatCallback.encoder.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // For a time-lapse video encoder, the format is tagged with the capture
                        // frame rate before the listener sees it.
                        if (formatCallback.encoder.isVideoEncoder && formatCallback.encoder.isTimeLapse()) {
                            mediaFormat.setInteger("time-lapse-enable", 1);
                            mediaFormat.setInteger("time-lapse-fps",
                                    ((VideoSettings) formatCallback.encoder.settings).captureFrameRate);
                        }
                        EncoderListener callback;
                        Executor executor;
                        // Listener and executor are read together under the encoder lock, so they
                        // belong to the same registration.
                        synchronized (formatCallback.encoder.lock) {
                            callback = formatCallback.encoder.callback;
                            executor = formatCallback.encoder.callbackExecutor;
                        }
                        try {
                            // Delivers the format as kind 14 on the listener's executor; a
                            // rejected post is logged and not rethrown.
                            executor.execute(new DispatchTask(14, callback, mediaFormat));
                        } catch (RejectedExecutionException e) {
                            LogHelper.error(formatCallback.encoder.tag, "Unable to post to the supplied executor.", e);
                        }
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + formatCallback.encoder.state);
                }
                return;

            // The listener receives the format wrapped in a MixedCallbackHandler of kind 8.
            case 14:
                ((EncoderListener) this.owner).onOutputConfig(
                        new MixedCallbackHandler(8, (MediaFormat) task)
                );
                return;
            case 15:
                ((EncoderListener) this.owner).onEncodedData((EncodedChunk) this.task);
                return;
            case 16:
                ((SurfaceListener) this.owner).onSurface((Surface) this.task);
                return;
            case 17:
                final SerialTaskQueue queue = (SerialTaskQueue) this.owner;

                // scheduleNext sits in finally so the queue moves on even when the task throws;
                // the exception still propagates afterwards.
                try {
                    ((Runnable) task).run();
                } finally {
                    queue.scheduleNext();
                }
                return;

            case 18:
                // Events are dropped while the stream has no sink.
                EventChannel.EventSink scannerSink = ((ScannerEventStream) this.owner).eventSink;
                if (scannerSink != null) {
                    scannerSink.success(this.task);
                }
                return;

            case 19:
                // Maps the exception class to a fixed message, and any unlisted exception gets the
                // generic one. The error code here is MobileScanner with no details.
                final Exception error = (Exception) this.task;
                ((MethodChannel.Result) this.owner).error("MobileScanner", (error instanceof AlreadyStarted ? "Called start() while already started"
                        : error instanceof CameraError ? "Error occurred when setting up camera!"
                        : error instanceof NoCamera ? "No camera found or failed to open camera!"
                        : "Unknown error occurred."), null);
                return;

            // Replies with a nested map holding textureId, a size map with width and height,
            // currentTorchState and numberOfCameras, all read from the StartInfo in task.
            case 21:
                ((MethodChannel.Result) this.owner).success(MapFactory.fromPairs(new KeyValuePair[]{
                        new KeyValuePair("textureId", ((StartInfo) task).textureId),
                        new KeyValuePair("size", MapFactory.fromPairs(new KeyValuePair("width",
                                        ((StartInfo) task).width),
                                new KeyValuePair("height",
                                        ((StartInfo) task).height))),
                        new KeyValuePair("currentTorchState", ((StartInfo) task).torchState),
                        new KeyValuePair("numberOfCameras", ((StartInfo) task).cameraCount)
                }));
                return;

            case 20:
                ScannerHandler scannerHandler = (ScannerHandler) this.owner;
                String message = (String) this.task;
                // The pending result is answered with the message as an error if present, then
                // cleared so it cannot be answered twice.
                MethodChannel.Result pending = scannerHandler.pendingResult;
                if (pending != null) {
                    pending.error("MobileScanner", message, null);
                }
                scannerHandler.pendingResult = null;
                return;

            case 22:
                // Uses the same one-shot pattern as kind 20, but succeeds with a map naming the
                // event barcode and carrying the list.
                ScannerHandler barcodeHandler = (ScannerHandler) this.owner;
                List barcodes = (List) this.task;
                MethodChannel.Result barcodeResult = barcodeHandler.pendingResult;
                if (barcodeResult != null) {
                    barcodeResult.success(
                            MapFactory.fromPairs(
                                    new KeyValuePair("name", "barcode"),
                                    new KeyValuePair("data", barcodes)
                            )
                    );
                }
                barcodeHandler.pendingResult = null;
                return;
            case 23:
                ((TypefaceReceiver) this.owner).onTypeface((Typeface) this.task);
                return;

            case 24:
                ((StreamConsumer) this.owner).consume((StreamElement) this.task);
                return;
            case 25:
                final CaptureCallbackSet callbackSet = (CaptureCallbackSet) this.owner;
                TotalCaptureResult captureResult = (TotalCaptureResult) this.task;
                // Finished callbacks are collected first and removed after the loop, because
                // removing from a HashSet while iterating it throws
                // ConcurrentModificationException.
                HashSet finished = new HashSet();
                HashSet callbacks = (HashSet) callbackSet.callbacks;
                for (CaptureResultCallback resultCallback : (HashSet<CaptureResultCallback>) callbacks) {
                    // A true return marks the callback as done with capture results, so it is not
                    // called again.
                    if (resultCallback.onCaptureResult(captureResult)) {
                        finished.add(resultCallback);
                    }
                }
                if (!finished.isEmpty()) {
                    callbacks.removeAll(finished);
                }
                return;
            // Reports the session settings in task with the error kind for a surface that needs a
            // reset.
            case 26:
                ((SessionErrorHandler) this.owner).onSessionError((SessionSettings) this.task, SessionErrorKind.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            // Releases the Surface in owner, then the SurfaceTexture in task.
            case 27:
                ((Surface) this.owner).release();
                ((SurfaceTexture) this.task).release();
                return;
            case 28:
                CameraOperator cameraOperator = (CameraOperator) this.owner;
                final String useCaseId = (String) task;

                cameraOperator.debugLog("Use case " + useCaseId + " INACTIVE", null);
                // Marks the use case inactive. The entry leaves the attach map only if it is also
                // not attached, so an attached but inactive use case stays tracked.
                LinkedHashMap attachMap = (LinkedHashMap) cameraOperator.attachState.entries;
                // Unknown ids leave the map untouched, but the session is still updated below.
                if (attachMap.containsKey(useCaseId)) {
                    UseCaseEntry entry = (UseCaseEntry) attachMap.get(useCaseId);
                    entry.active = false;
                    if (!entry.attached) {
                        attachMap.remove(useCaseId);
                    }
                }
                cameraOperator.updateSession();
                return;

            // Every value without its own case is treated as a camera event for the handler in
            // owner.
            default:
                ((CameraEventHandler) this.owner)
                        .onEvent((CameraEvent) this.task);
                return;
        }
    }

    /**
     * Shortcut for the scanner error reply: it fixes kind 19 and places the exception in task and
     * the result in owner.
     */
    public DispatchTask(Exception error, MethodChannel.Result result) {
        this.kind = 19;
        this.task = error;
        this.owner = result;
    }
}
