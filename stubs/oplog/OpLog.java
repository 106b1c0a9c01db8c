// Stand-in for a BLE client's log: formats and writes to android.util.Log.
package oplog;

import android.util.Log;
import java.util.Locale;

public final class OpLog {
    public static final String TAG = "ClientOps";

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void verbose(String format, Object... args) {
        Log.v(TAG, String.format(Locale.US, format, args));
    }

    public static void error(String format, Object[] args, Throwable error) {
        Log.e(TAG, String.format(Locale.US, format, args), error);
    }
}
