// Stand-in for the camera library's set of pending capture result callbacks.
package capture;

import camera2.CaptureResultCallback;

import java.util.HashSet;
import java.util.Set;

public class CaptureCallbackSet {
    public final Set<CaptureResultCallback> callbacks = new HashSet<>();
}
