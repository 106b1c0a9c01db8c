// Stand-in for the camera library's debug log: the same log as LogHelper.
package logging;

public final class CameraLog {
    public static void log(String tag, String message) {
        LogHelper.debug(tag, message);
    }
}
