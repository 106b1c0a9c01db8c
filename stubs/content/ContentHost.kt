// Stand-in for the layout library's content host screen function: records the request, then runs the block.
package content

import lambdas.ComposableBlock
import modifier.UiModifier
import runtime.ComposeContext

object ContentHost {
    fun show(m: UiModifier, block: ComposableBlock, c: ComposeContext, changed: Int) {
        c.show("ContentHost.show", changed, m, block)
        block.invoke(c, 0)
    }
}
