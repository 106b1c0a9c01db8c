// Stand-in for the measurement service's utilities: builds an event, checking its name when asked.
package measurement;

import android.os.Bundle;
import tracking.EventParams;

public class MeasurementUtils {
    public EventParcel createEvent(String name, Bundle params, String origin, long eventTime, long receivedTime, boolean checkName) {
        if (name == null) {
            return null;
        }
        if (checkName && !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        return new EventParcel(name, new EventParams(params == null ? new Bundle() : new Bundle(params)), origin, eventTime, receivedTime);
    }
}
