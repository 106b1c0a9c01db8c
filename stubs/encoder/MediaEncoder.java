// Stand-in for the encoder: its state, buffers, settings and callback with executor.
package encoder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Executor;

public class MediaEncoder {
    public enum EncoderState {
        CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED
    }

    public final Collection<CodecInputBuffer> inputBuffers = new ArrayDeque<>();
    public final Collection<CallbackToFutureAdapter.Completer<?>> acquisitions = new HashSet<>();
    public final String tag;
    public final boolean isVideoEncoder;
    public final Object settings;
    public final Object lock = new Object();
    public EncoderState state = EncoderState.CONFIGURED;
    public EncoderListener callback;
    public Executor callbackExecutor;
    public int errorCode;
    public String errorMessage;
    public Throwable error;

    public MediaEncoder(String tag, Object settings) {
        this.tag = tag;
        this.settings = settings;
        this.isVideoEncoder = settings instanceof VideoSettings;
    }

    /**
     * CameraX reports the error to the callback on its executor, but this stub only records the
     * error and sets ERROR.
     */
    public void notifyError(int code, String message, Throwable error) {
        state = EncoderState.ERROR;
        errorCode = code;
        errorMessage = message;
        this.error = error;
    }

    public boolean isTimeLapse() {
        return settings instanceof VideoSettings
                && ((VideoSettings) settings).captureFrameRate < ((VideoSettings) settings).encodeFrameRate;
    }
}
