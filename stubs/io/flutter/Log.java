// Stand-in for the Flutter engine's log: forwards to android.util.Log.
package io.flutter;

public final class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
