/*
 * Returns a layout node's owner, throwing IllegalStateException while the node is unattached.
 */
package app.state.live

object Owners {
    fun requireOwner(node: LayoutNode): Any =
        node.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}
