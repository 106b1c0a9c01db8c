/*
 * Its argument must be a Coordinator; any other value fails the cast.
 */
package app.state.live

object CoordinatorCallbacks {
    /** Called with the coordinator when a read made while drawing its layer changes. */
    @JvmField val onLayerCommit: (Any?) -> Any? = { (it as Coordinator).invalidateLayer() }
}
