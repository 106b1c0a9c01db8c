// Stand-in for the collection library's int set in its open-addressing layout: ids in elements, one control byte a slot.
package capture

class IdSet(ids: Collection<Int>) {
    private val capacity = ids.size / 7 * 8 + 7
    @JvmField val elements = IntArray(capacity + 1)
    @JvmField val metadata = LongArray((capacity + 1) / 8 + 1) { EMPTY_GROUP }

    init {
        setControl(capacity, 0xFF)
        for (id in ids) add(id)
    }

    private fun control(slot: Int) = (metadata[slot shr 3] ushr ((slot and 7) shl 3) and 0xFF).toInt()

    private fun setControl(slot: Int, value: Int) {
        val shift = (slot and 7) shl 3
        metadata[slot shr 3] = metadata[slot shr 3] and (0xFFL shl shift).inv() or (value.toLong() shl shift)
    }

    fun add(id: Int) {
        if (contains(id)) return
        var slot = Math.floorMod(id * -0x61c88647, capacity)
        while (control(slot) < 0x80) slot = (slot + 1) % capacity
        elements[slot] = id
        setControl(slot, id and 0x7F)
    }

    /**
     * Scans every slot, unlike the library's int set, which probes from the hash; this stub's
     * capacity also never grows.
     */
    fun contains(id: Int): Boolean = (0 until capacity).any { control(it) < 0x80 && elements[it] == id }

    fun toList(): List<Int> = (0 until capacity).filter { control(it) < 0x80 }.map { elements[it] }

    private companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}
