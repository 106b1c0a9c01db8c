// Stand-in for the compose runtime's snapshot state observer: its observed entries (pending); changed values are queued, then drained into their entry's set.
package cache

import valuecache.CacheEntry

class ValueCache {
    val lock = Any()
    var isNotifying = false
    val pending = PendingEntries()
    private val queued = ArrayList<Pair<ValueCacheEntry, Any?>>()

    /** The entry reads are recorded into (SwitchFunction kind 22). */
    var entry: CacheEntry? = null

    fun queue(entry: ValueCacheEntry, value: Any?) {
        synchronized(lock) {
            if ((0 until pending.size).none { pending.content[it] === entry }) pending.add(entry)
            queued.add(entry to value)
        }
    }

    fun refreshPending(): Boolean =
        synchronized(lock) {
            queued.forEach { (entry, value) -> entry.values.add(value) }
            queued.isNotEmpty().also { queued.clear() }
        }

    class PendingEntries {
        var content = arrayOfNulls<Any?>(4)
        var size = 0

        fun add(value: Any?) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = value
        }
    }
}
