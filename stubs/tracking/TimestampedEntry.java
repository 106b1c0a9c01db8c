// Stand-in for the measurement service's timestamped entry model.
package tracking;

public final class TimestampedEntry {
    public final long firstTime;
    public final int value;
    public final long secondTime;

    public TimestampedEntry(long firstTime, int value, long secondTime) {
        this.firstTime = firstTime;
        this.value = value;
        this.secondTime = secondTime;
    }
}
