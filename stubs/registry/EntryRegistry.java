// Stand-in for a library's registry of removable entries.
package registry;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class EntryRegistry {
    public final Collection<RegisteredEntry> entries = new CopyOnWriteArrayList<>();
}
