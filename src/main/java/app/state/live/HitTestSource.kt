/*
 * NodeSearch.nextMatching ANDs the returned mask with each node's kindSet.
 */
package app.state.live

/** What a hit test looks for: the node-kind bit its nodes carry. */
interface HitTestSource {
    fun entityType(): Int
}
