/*
 * Gives a composer untyped function objects: one makes a LayoutNode, and each setter casts its
 * first argument to LayoutNode, assigns the second to one property and returns Unit. A wrong type
 * fails the cast, and so does null for the measure rule or the key hash.
 */
package app.state.live

import layout.MeasureRule

/** Creates [LayoutNode]s for a composer and sets their properties. */
object NodeFactories {
    @JvmField val nodeConstructor: () -> Any? = object : () -> Any? {
        override fun invoke(): Any? = LayoutNode()
    }
    @JvmField val setMeasureRule = setter { node, v -> node.measureRule = v as MeasureRule }
    @JvmField val setScopeValues = setter { node, v -> node.scopeValues = v }
    @JvmField val setModifier = setter { node, v -> node.modifier = v }
    @JvmField val setKeyHash = setter { node, v -> node.keyHash = v as Int }

    private fun setter(set: (LayoutNode, Any?) -> Unit) = object : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            set(p1 as LayoutNode, p2)
            return Unit
        }
    }
}
