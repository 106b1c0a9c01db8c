// Stand-in for the services library's connection result: an error code and an optional resolution.
package availability;

import android.app.PendingIntent;

public class ConnectionOutcome {
    public final int errorCode;
    public final PendingIntent resolution;

    public ConnectionOutcome(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }
}
