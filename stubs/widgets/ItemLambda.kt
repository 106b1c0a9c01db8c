// Stand-in for the text toolbar's item lambda: kind 5 records the toolbar host's items for the menu scope.
package widgets

import runtime.ComposeContext

class ItemLambda(@JvmField val kind: Int, @JvmField val host: Any?, @JvmField val scope: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        check(kind == 5) { "ItemLambda kind $kind" }
        return (p2 as ComposeContext).show("ItemLambda.items", (p3 as Number).toInt(), host, scope)
    }
}
