/*
 * Defers one step of a hit test: when invoked, it finds the next node after node that matches the
 * source's entity type and passes it to the coordinator with the stored position, results and
 * flags.
 */
package app.state.live

import modifier.ModifierNode

import kotlin.jvm.internal.Lambda

/** Continues the hit test with the next node of the source's type. */
class LayoutAction(
    @JvmField val coordinator: Coordinator,
    @JvmField val node: ModifierNode?,
    @JvmField val source: HitTestSource,
    @JvmField val position: Long,
    @JvmField val results: HitResults,
    @JvmField val pointerType: Int,
    @JvmField val isTouch: Boolean,
    @JvmField val distance: Float,
    @JvmField val isInLayer: Boolean,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Only the node advances; every other captured argument passes through unchanged.
        val type = source.entityType()
        val next = NodeSearch.nextMatching(node, type)
        coordinator.hitTestChild(next, source, position, results, pointerType, isTouch, distance, isInLayer)
        return Unit
    }
}
