// Stand-in for the UI toolkit's content capture manager: diffs the view's semantics ids between passes.
package capture

import java.util.ArrayDeque
import java.util.Queue
import signal.Signal

class ContentCaptureTracker(val view: CaptureView, val sessionId: Any?) {
    var active = true
    var previousIds = IdSet(emptyList())
        private set
    val events = ArrayList<ViewEvent>()
    val notifier: Queue<Signal> = ArrayDeque()
    val changedIds = HashSet<Int>()
    var pending = true

    val rootSnapshot: IdSet get() = previousIds

    fun isActive() = active

    fun currentIds() = IdSet(view.rootNode().ids())

    fun sendAppearEvents(node: SemanticsNode, snapshot: IdSet) {
        for (id in node.ids()) {
            if (!snapshot.contains(id)) events.add(ViewEvent(id, sessionId, EventType.VIEW_APPEAR, null))
        }
    }

    fun storeIds(ids: IdSet) {
        previousIds = ids
    }

    fun clear() {
        changedIds.clear()
    }
}
