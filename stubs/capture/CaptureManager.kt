// Stand-in for the content-capture manager: keeps the reported entries and a queue of change signals.
package capture

import java.util.ArrayDeque
import java.util.Queue
import semantics.SemanticsEntry

class CaptureManager {
    @JvmField val reports = ArrayList<Pair<Int, SemanticsEntry>>()
    @JvmField val changes: Queue<Any?> = ArrayDeque()

    fun report(index: Int, entry: SemanticsEntry) {
        reports.add(index to entry)
    }
}
