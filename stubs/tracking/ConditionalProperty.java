// Stand-in for the measurement service's conditional user property model.
package tracking;

/**
 * Unlike the service's model, this is not Parcelable; it only holds the eleven fields.
 */
public class ConditionalProperty {
    public String appId;
    public String origin;
    public UserProperty userProperty;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public EventRecord timedOutEvent;
    public long triggerTimeout;
    public EventRecord triggeredEvent;
    public long timeToLive;
    public EventRecord expiredEvent;

    public ConditionalProperty(String appId, String origin, UserProperty userProperty, long creationTimestamp,
            boolean active, String triggerEventName, EventRecord timedOutEvent, long triggerTimeout,
            EventRecord triggeredEvent, long timeToLive, EventRecord expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.userProperty = userProperty;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
