// Stand-in for a library's shared resource: a reference count and an active flag.
package refcount;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SharedResource {
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean active = new AtomicBoolean();
}
