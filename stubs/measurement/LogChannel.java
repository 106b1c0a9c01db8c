// Stand-in for one level of the measurement service's log: writes to android.util.Log under "FA".
package measurement;

import android.util.Log;

public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }
}
