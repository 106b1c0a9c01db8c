// Stand-in for the UI library's lifecycle effects: observes the owner's lifecycle and calls back, recording the effect on the composer.
package lifecycle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import events.LifecycleTrigger;
import kotlin.jvm.functions.Function1;
import runtime.ComposerHandle;

public final class LifecycleEffects {
    public static void onLifecycleEvent(LifecycleOwner owner, LifecycleTrigger trigger, Function1 callback, ComposerHandle composer, int changed) {
        composer.show("LifecycleEffects.onLifecycleEvent", changed, owner, trigger, callback);
        // Every call adds another observer and none is removed; Compose's LifecycleEventEffect
        // removes its observer on leaving composition.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == trigger.event) {
                callback.invoke(event);
            }
        });
    }

    public static void onLifecycleChange(Boolean active, Object key, LifecycleOwner owner, Function1 callback, ComposerHandle composer, int changed) {
        composer.show("LifecycleEffects.onLifecycleChange", changed, active, key, owner, callback);
        if (Boolean.TRUE.equals(active)) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> callback.invoke(event));
        }
    }
}
