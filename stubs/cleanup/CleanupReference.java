// Stand-in for a library's cleaner reference: kept in its set until its referent is collected.
package cleanup;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

public class CleanupReference extends WeakReference<Object> {
    public final Set<CleanupReference> references;
    public final Runnable action;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue, Set<CleanupReference> references, Runnable action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
        references.add(this);
    }
}
