// Stand-in for the camera library's capture result callback: true means it is done and may be removed.
package camera2;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultCallback {
    boolean onCaptureResult(TotalCaptureResult result);
}
