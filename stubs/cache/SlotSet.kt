// Stand-in for the collection library's scatter set: open addressing, one metadata byte per slot (below 0x80 full, 0x80 empty, 0xFF the end sentinel); a full set grows to twice its capacity plus one.
package cache

class SlotSet(
    capacity: Int = 7,
) {
    var capacity = capacity
        private set
    var elements = arrayOfNulls<Any?>(capacity)
        private set
    var metadata = LongArray((capacity + 15) / 8)
        private set

    init {
        clear()
    }

    fun add(element: Any?): Boolean {
        val hash = element.hashCode()
        var slot = (hash and Int.MAX_VALUE) % capacity
        repeat(capacity) {
            val byte = byteAt(slot)
            if (byte == EMPTY) {
                elements[slot] = element
                setByte(slot, (hash and 0x7F).toLong())
                return true
            }
            if (elements[slot] == element) return false
            slot = (slot + 1) % capacity
        }
        // This stub grows only once every slot is taken, unlike androidx.collection's
        // MutableScatterSet, which keeps its capacity one less than a power of two and grows
        // before it fills.
        val old = elements
        capacity = capacity * 2 + 1
        elements = arrayOfNulls(capacity)
        metadata = LongArray((capacity + 15) / 8)
        clear()
        old.forEach { add(it) }
        return add(element)
    }

    fun clear() {
        metadata.fill(ALL_EMPTY)
        setByte(capacity, SENTINEL)
        elements.fill(null)
    }

    private fun byteAt(slot: Int): Long = (metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFFL

    private fun setByte(slot: Int, value: Long) {
        val shift = (slot and 7) shl 3
        val word = slot shr 3
        metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or (value shl shift)
    }

    private companion object {
        const val EMPTY = 0x80L
        const val SENTINEL = 0xFFL
        const val ALL_EMPTY = -0x7F7F7F7F7F7F7F80L
    }
}
