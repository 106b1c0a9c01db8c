// Stand-in for the material library's style provider: records the request, then runs the block with the value as a local.
package material

import lambdas.ComposableBlock
import runtime.ComposeContext

object StyleProvider {
    fun provide(value: Any?, block: ComposableBlock, c: ComposeContext, changed: Int) {
        c.show("StyleProvider.provide", changed, value, block)
        c.provide(this, value) { block.invoke(c, 0) }
    }
}
