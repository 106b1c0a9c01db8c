// Stand-in for the UI library's lifecycle trigger: the lifecycle event an effect waits for.
package events;

import androidx.lifecycle.Lifecycle;

public class LifecycleTrigger {
    public final Lifecycle.Event event;

    public LifecycleTrigger(Lifecycle.Event event) {
        this.event = event;
    }
}
