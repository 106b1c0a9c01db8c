// Stand-in for the measurement service's scheduled action: its schedule time, zero when not scheduled.
package measurement;

public abstract class ScheduledAction {
    public long scheduledAt;

    public abstract void perform();
}
