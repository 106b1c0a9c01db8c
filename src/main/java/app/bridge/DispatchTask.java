package app.bridge;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;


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
 * Runs one of several deferred callbacks, chosen by {@code __kind__}.
 */
public final class DispatchTask implements Runnable {

    public final int __kind__;
    public final Object __owner__;
    public final Object __task__;


    /**
     * The kind selects the branch in run. The owner and task are cast there, so a type that does
     * not match the kind fails with ClassCastException only when the task runs.
     */
    public DispatchTask(int kind, Object wrapper, Object task) {
        this.__kind__ = kind;
        this.__owner__ = wrapper;
        this.__task__ = task;
    }

    @Override
    public final void run() {
        // Any kind without its own case, including negatives and values above 28, falls to default
        // and is treated as a camera event.
        switch (this.__kind__) {
            case 0:
                ((MethodChannel.Result) this.__owner__).success(
                        (java.lang.Boolean) this.__task__);
                return;
            case 1:
                BackgroundService.a((BackgroundService) this.__owner__,
                        (JSONObject) this.__task__);
                return;
            case 2:
                FlutterFirebaseCorePlugin.m(
                        (CompletionSource) this.__task__,
                        (java.lang.String) this.__owner__);
                return;
            case 3:
                FlutterFirebasePluginRegistry.b(
                        (FirebaseApp) this.__owner__, (CompletionSource) this.__task__);
                return;
            case 4:
                JavaScriptChannel.a((JavaScriptChannel) this.__owner__,
                        (java.lang.String) this.__task__);
                return;
            case 5:
                StateEventStream stateStream = (StateEventStream) this.__owner__;
                PeripheralState peripheralState = (PeripheralState) this.__task__;
                // The sink is null while no Dart listener is attached, and the state is then
                // dropped. Only the ordinal is sent, so reordering PeripheralState changes the
                // numbers Dart receives.
                EventChannel.EventSink stateSink = stateStream.eventSink;
                if (stateSink != null) {
                    stateSink.success(peripheralState.ordinal());
                }
                return;
            case 6:
                ((MediaEncoder) this.__owner__).inputBuffers.remove(
                        ((CodecInputBuffer) this.__task__));
                return;
            case 7:
                ((Executor) this.__owner__).execute(new TaskRunner(12, (CodecCallback) this.__task__));
                return;
            case 8:
                ((MediaEncoder) this.__owner__).acquisitions
                        .remove(this.__task__);
                return;
            case 9:
                ((DataObserver) ((Map.Entry) this.__owner__).getKey()).onNewValue((ObservedValue) this.__task__);
                return;
            case 10:
                ((ObserverRegistry) this.__owner__).observers.remove(
                        (DataObserver) this.__task__);
                return;
            case 11:
                ((DataObserver) this.__owner__).onNewValue((ObservedValue) this.__task__);
                return;
            case 12:
                Throwable m = (MediaCodec.CodecException) this.__task__;
                final CodecCallback that = (CodecCallback) this.__owner__;
                MediaEncoder mediaEncoder = that.encoder;
                // This branches on ordinals: states 0, 7 and 8 ignore the codec error, and states
                // 1 to 6 report it with error code 1. Reordering the state enum changes which
                // states report.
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
                        mediaEncoder.notifyError(1, m.getMessage(), m);
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + mediaEncoder.state);
                }
                return;
            case 13:
                final CodecCallback that1 = (CodecCallback) this.__owner__;
                final MediaFormat mediaFormat = (MediaFormat) this.__task__;
                // Format changes that arrive after the codec was reset are dropped with a warning.
                if (that1.codecReset) {
                    LogHelper.warn(that1.encoder.tag,
                            "Receives onOutputFormatChanged after codec is reset.");
                    return;
                }
                switch (that1.encoder.state.ordinal()) {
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
                        // Time-lapse keys are added before the format reaches the listener, so the
                        // consumer sees the capture frame rate.
                        if (that1.encoder.isVideoEncoder && that1.encoder.isTimeLapse()) {
                            mediaFormat.setInteger("time-lapse-enable", 1);
                            mediaFormat.setInteger("time-lapse-fps",
                                    ((VideoSettings) that1.encoder.settings).captureFrameRate);
                        }
                        EncoderListener callback;
                        Executor executor;
                        // The callback and executor are read together under the lock so they form
                        // a matching pair. The post happens outside the lock.
                        synchronized (that1.encoder.lock) {
                            callback = that1.encoder.callback;
                            executor = that1.encoder.callbackExecutor;
                        }
                        try {
                            // If the executor rejects the task, the format update is logged and
                            // lost.
                            executor.execute(new DispatchTask(14, callback, mediaFormat));
                        } catch (RejectedExecutionException e) {
                            LogHelper.error(that1.encoder.tag, "Unable to post to the supplied executor.", e);
                        }
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + that1.encoder.state);
                }
                return;

            case 14:
                ((EncoderListener) this.__owner__).onOutputConfig(
                        new MixedCallbackHandler(8, (MediaFormat) __task__)
                );
                return;
            case 15:
                ((EncoderListener) this.__owner__).onEncodedData((EncodedChunk) this.__task__);
                return;
            case 16:
                ((SurfaceListener) this.__owner__).onSurface((Surface) this.__task__);
                return;
            case 17:
                final SerialTaskQueue queue = (SerialTaskQueue) this.__owner__;

                final Runnable r = (Runnable) __task__;
                // The finally block advances the queue even if the task throws. The exception
                // still propagates after scheduleNext.
                try {
                    r.run();
                } finally {
                    queue.scheduleNext();
                }
                return;

            case 18:
                EventChannel.EventSink scannerSink = ((ScannerEventStream) this.__owner__).eventSink;
                if (scannerSink != null) {
                    scannerSink.success(this.__task__);
                }
                return;

            case 19:
                final Exception error = (Exception) this.__task__;
                ((MethodChannel.Result) this.__owner__).error("MobileScanner", (error instanceof AlreadyStarted ? "Called start() while already started"
                        : error instanceof CameraError ? "Error occurred when setting up camera!"
                        : error instanceof NoCamera ? "No camera found or failed to open camera!"
                        : "Unknown error occurred."), null);
                return;

            case 21:
                ((MethodChannel.Result) this.__owner__).success(MapFactory.fromPairs(new KeyValuePair[]{
                        new KeyValuePair("textureId", ((StartInfo) __task__).textureId),
                        new KeyValuePair("size", MapFactory.fromPairs(new KeyValuePair("width",
                                        ((StartInfo) __task__).width),
                                new KeyValuePair("height",
                                        ((StartInfo) __task__).height))),
                        new KeyValuePair("currentTorchState", ((StartInfo) __task__).torchState),
                        new KeyValuePair("numberOfCameras", ((StartInfo) __task__).cameraCount)
                }));
                return;

            case 20:
                ScannerHandler scannerHandler = (ScannerHandler) this.__owner__;
                String message = (String) this.__task__;
                // A MethodChannel.Result may be answered only once, so it is cleared after
                // replying, and also when nothing was pending.
                MethodChannel.Result pending = scannerHandler.pendingResult;
                if (pending != null) {
                    pending.error("MobileScanner", message, null);
                }
                scannerHandler.pendingResult = null;
                return;

            case 22:
                ScannerHandler barcodeHandler = (ScannerHandler) this.__owner__;
                List barcodes = (List) this.__task__;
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
                ((TypefaceReceiver) this.__owner__).onTypeface((Typeface) this.__task__);
                return;

            case 24:
                ((StreamConsumer) this.__owner__).consume((StreamElement) this.__task__);
                return;
            case 25:
                final CaptureCallbackSet callbackSet = (CaptureCallbackSet) this.__owner__;
                TotalCaptureResult captureResult = (TotalCaptureResult) this.__task__;
                // Callbacks returning true are collected and removed after the loop, because
                // removing from the HashSet during iteration would throw
                // ConcurrentModificationException.
                HashSet hashSet = new HashSet();
                HashSet callbacks = (HashSet) callbackSet.callbacks;
                for (CaptureResultCallback resultCallback : (HashSet<CaptureResultCallback>) callbacks) {
                    if (resultCallback.onCaptureResult(captureResult)) {
                        hashSet.add(resultCallback);
                    }
                }
                if (!hashSet.isEmpty()) {
                    callbacks.removeAll(hashSet);
                }
                return;
            case 26:
                ((SessionErrorHandler) this.__owner__).onSessionError((SessionSettings) this.__task__, SessionErrorKind.SESSION_ERROR_SURFACE_NEEDS_RESET);
                return;
            case 27:
                ((Surface) this.__owner__).release();
                ((SurfaceTexture) this.__task__).release();
                return;
            case 28:
                CameraOperator cameraOperator = (CameraOperator) this.__owner__;
                final String str = (String) __task__;

                cameraOperator.debugLog("Use case " + str + " INACTIVE", null);
                // An entry is removed only when it is neither active nor attached. updateSession
                // runs even when the id was not present.
                LinkedHashMap attachMap = (LinkedHashMap) cameraOperator.attachState.entries;
                if (attachMap.containsKey(str)) {
                    UseCaseEntry remove = (UseCaseEntry) attachMap.get(str);
                    remove.active = false;
                    if (!remove.attached) {
                        attachMap.remove(str);
                    }
                }
                cameraOperator.updateSession();
                return;

            default:
                ((CameraEventHandler) this.__owner__)
                        .onEvent((CameraEvent) this.__task__);
                return;
        }
    }

    /**
     * Shorthand for kind 19. The arguments come in reverse order compared with the general
     * constructor: the error is the task and the result is the owner.
     */
    public DispatchTask(Exception error, MethodChannel.Result result) {
        this.__kind__ = 19;
        this.__task__ = error;
        this.__owner__ = result;
    }
}
