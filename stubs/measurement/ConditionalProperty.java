// Stand-in for the measurement service's conditional user property: tracking's model.
package measurement;

public class ConditionalProperty extends tracking.ConditionalProperty {
    public ConditionalProperty(String appId, String origin, UserProperty userProperty, long creationTimestamp,
            boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimeout,
            EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
        super(appId, origin, userProperty, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout,
                triggeredEvent, timeToLive, expiredEvent);
    }
}
