// Stand-in for the camera library's capture-callback wrapper: forwards each callback through an executor.
package A

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import java.util.concurrent.Executor

class h_2(private val e: Executor, private val c: CameraCaptureSession.CaptureCallback) :
    CameraCaptureSession.CaptureCallback() {

    override fun onCaptureStarted(s: CameraCaptureSession, r: CaptureRequest, time: Long, frame: Long) =
        e.execute { c.onCaptureStarted(s, r, time, frame) }

    override fun onCaptureProgressed(s: CameraCaptureSession, r: CaptureRequest, partial: CaptureResult) =
        e.execute { c.onCaptureProgressed(s, r, partial) }

    override fun onCaptureCompleted(s: CameraCaptureSession, r: CaptureRequest, result: TotalCaptureResult) =
        e.execute { c.onCaptureCompleted(s, r, result) }

    override fun onCaptureFailed(s: CameraCaptureSession, r: CaptureRequest, failure: CaptureFailure) =
        e.execute { c.onCaptureFailed(s, r, failure) }

    override fun onCaptureSequenceCompleted(s: CameraCaptureSession, sequenceId: Int, frame: Long) =
        e.execute { c.onCaptureSequenceCompleted(s, sequenceId, frame) }

    override fun onCaptureSequenceAborted(s: CameraCaptureSession, sequenceId: Int) =
        e.execute { c.onCaptureSequenceAborted(s, sequenceId) }

    override fun onCaptureBufferLost(s: CameraCaptureSession, r: CaptureRequest, target: Surface, frame: Long) =
        e.execute { c.onCaptureBufferLost(s, r, target, frame) }
}
