// Stand-in for the material library's menu content.
package menu

import runtime.ComposeContext

interface MenuContent {
    fun render(scope: MenuScope, c: ComposeContext, changed: Int)
}
