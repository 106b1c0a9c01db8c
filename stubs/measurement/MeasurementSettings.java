// Stand-in for the measurement service's settings, kept in memory.
package measurement;

import android.util.SparseArray;

public class MeasurementSettings {
    public Boolean enabled;
    private final SparseArray<Long> triggerTimestamps = new SparseArray<>();

    public SparseArray<Long> getTriggerTimestamps() {
        return triggerTimestamps;
    }
}
