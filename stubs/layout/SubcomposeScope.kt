// Stand-in for the UI library's subcompose scope: one composer per slot id; the slot's nodes are its measurables.
package layout

import lambdas.ComposableBlock
import runtime.ComposeContextImpl

open class SubcomposeScope {
    @JvmField val composers = HashMap<Any?, ComposeContextImpl>()

    fun subcompose(content: ComposableBlock, slotId: Any?): List<*> {
        val c = composers[slotId]?.apply { nextPass() } ?: ComposeContextImpl().also { composers[slotId] = it }
        content.invoke(c, 0)
        return c.nodes.toList()
    }
}
