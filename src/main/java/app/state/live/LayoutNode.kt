/*
 * Plain mutable properties exposed as fields. owner stays null until the node is attached, and
 * Owners.requireOwner throws while it is null.
 */
package app.state.live

import layout.MeasureRule

/** A node of the layout tree: its owner once attached, whether it is placed, and the properties a composer sets. */
class LayoutNode {
    @JvmField var owner: Any? = null
    @JvmField var placed = false
    @JvmField var measureRule: MeasureRule? = null
    @JvmField var scopeValues: Any? = null
    @JvmField var keyHash = 0
    @JvmField var modifier: Any? = null

    fun isPlaced() = placed
}
