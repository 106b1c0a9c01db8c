// Stand-in for the BLE library's logger: writes through android.util.Log at the level it is enabled for.
package blelog;

import android.util.Log;

public final class BleLog {
    public static final String TAG = "BleLog";

    public static boolean isEnabled(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }
}
