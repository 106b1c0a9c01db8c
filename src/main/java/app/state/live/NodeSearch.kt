/*
 * The start node itself is never tested; a null start, or no later match, gives null.
 */
package app.state.live

import modifier.ModifierNode

object NodeSearch {
    /** The first node after [node] in its chain whose kind set has [type], or null. */
    fun nextMatching(node: ModifierNode?, type: Int): ModifierNode? {
        var next = node?.next
        while (next != null && next.kindSet and type == 0) next = next.next
        return next
    }
}
