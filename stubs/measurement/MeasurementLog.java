// Stand-in for the measurement service's log.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
}
