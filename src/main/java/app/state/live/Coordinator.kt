/*
 * Chains coordinators through wrapped and wrappedBy, appends each drawContent call to drawn, and
 * keeps a dirty flag for its layer.
 */
package app.state.live

import graphics.DrawSurface
import layer.DrawLayer
import modifier.ModifierNode

/**
 * Draw and hit-test layer of a [LayoutNode]. [head] is the sentinel before its node chain, and
 * [wrapped] is the coordinator it wraps; hit tests go down the chain, then into [wrapped].
 */
class Coordinator(
    @JvmField val layoutNode: LayoutNode,
    @JvmField val head: ModifierNode? = null,
    @JvmField val wrapped: Coordinator? = null,
) {
    @JvmField var drawSurface: DrawSurface? = null
    @JvmField var drawLayer: DrawLayer? = null
    @JvmField var layerDrawSkipped = false
    @JvmField var layerDirty = false
    @JvmField var wrappedBy: Coordinator? = null
    @JvmField val drawn = ArrayList<Pair<DrawSurface, DrawLayer?>>()

    init {
        // Sets the back link, so the wrapped coordinator's wrappedBy names its newest wrapper.
        wrapped?.wrappedBy = this
    }

    fun invalidateLayer() {
        layerDirty = true
    }

    /**
     * Each draw is appended together with its layer and clears the dirty flag that invalidateLayer
     * set.
     */
    fun drawContent(surface: DrawSurface, layer: DrawLayer?) {
        drawn.add(surface to layer)
        layerDirty = false
    }

    fun hitTestChild(
        node: ModifierNode?,
        source: HitTestSource,
        position: Long,
        results: HitResults,
        pointerType: Int,
        isTouch: Boolean,
        distance: Float,
        isInLayer: Boolean,
    ) {
        // A null node means this coordinator's matches are used up. The search continues after the
        // wrapped coordinator's head for the source's kind bit, and it ends when there is no
        // wrapped coordinator. If the wrapped coordinator has no match either, first is null and
        // the same step repeats one level further in.
        if (node == null) {
            val child = wrapped ?: return
            val first = NodeSearch.nextMatching(child.head, source.entityType())
            child.hitTestChild(first, source, position, results, pointerType, isTouch, distance, isInLayer)
        } else {
            // The node is added before LayoutAction runs, so results lists nodes in the order they
            // were reached.
            results.add(node)
            LayoutAction(this, node, source, position, results, pointerType, isTouch, distance, isInLayer).invoke()
        }
    }

    companion object {
        /** Layer properties a coordinator draws with when its modifiers set none. */
        @JvmField val defaultGraphics: Map<String, Float> = mapOf("alpha" to 1f, "scaleX" to 1f, "scaleY" to 1f)
    }
}
