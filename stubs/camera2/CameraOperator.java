// Stand-in for the camera library's camera implementation: attach state, debug log and session update.
package camera2;

import android.util.Log;

import camera.UseCaseEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CameraOperator {
    public final UseCaseAttachState attachState = new UseCaseAttachState();
    public List<String> sessionUseCases = new ArrayList<>();

    public void debugLog(String message, Throwable error) {
        Log.d("CameraOperator", message, error);
    }

    public void updateSession() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, UseCaseEntry> e : attachState.entries.entrySet()) {
            if (e.getValue().active && e.getValue().attached) {
                ids.add(e.getKey());
            }
        }
        sessionUseCases = ids;
    }
}
