// Stand-in for the material library's menu screen function: records the request, then runs the block in the scope.
package menu

import lambdas.ComposableBlock
import runtime.ComposeContext

object Menus {
    fun show(scope: MenuScope, block: ComposableBlock, c: ComposeContext, changed: Int) {
        c.show("Menus.show", changed, scope, block)
        block.invoke(scope, c, 0)
    }
}
