// Stand-in for the UI library's snapshot observer: runs a block now and calls back its target when the reads change.
package platform


class SnapshotObserver {
    private val observed = LinkedHashMap<Any?, (Any?) -> Any?>()

    fun observeReads(target: Any?, onChanged: (Any?) -> Any?, block: () -> Any?) {
        observed[target] = onChanged
        block.invoke()
    }

    /** Sends the change of the observed reads to each target. */
    fun readsChanged() {
        for ((target, onChanged) in observed.entries.toList()) onChanged(target)
    }
}
