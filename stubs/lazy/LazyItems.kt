// Stand-in for the lazy layout library's item content screen function: records the item asked for.
package lazy

import lazylayout.ItemProvider
import runtime.ComposeContext

object LazyItems {
    fun itemContent(provider: ItemProvider, holder: Any?, index: Int, key: Any?, c: ComposeContext, changed: Int) {
        c.show("LazyItems.itemContent", changed, provider, holder, index, key)
    }
}
