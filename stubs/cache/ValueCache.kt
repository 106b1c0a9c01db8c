// Stand-in for the compose runtime's snapshot state observer: entries whose values changed are queued, drained into pending, then notified.
package cache

import valuecache.CacheEntry

class ValueCache {
    val lock = Any()
    var isNotifying = false
    val pending = PendingEntries()
    private val queued = LinkedHashSet<ValueCacheEntry>()

    /** The entry reads are recorded into (SwitchFunction kind 22). */
    var entry: CacheEntry? = null

    fun queue(entry: ValueCacheEntry, value: Any?) {
        synchronized(lock) {
            entry.values.add(value)
            queued.add(entry)
        }
    }

    fun refreshPending(): Boolean =
        synchronized(lock) {
            pending.clear()
            queued.forEach(pending::add)
            queued.clear()
            pending.size > 0
        }

    class PendingEntries {
        var content = arrayOfNulls<Any?>(4)
        var size = 0

        fun add(value: Any?) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = value
        }

        fun clear() {
            content.fill(null, 0, size)
            size = 0
        }
    }
}
