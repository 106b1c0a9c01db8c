// Stand-in for the material library's two-slot layout screen function: records the request, then composes both slots.
package material

import runtime.ComposeContext

object SlotLayout {
    fun place(a: (Any?, Any?) -> Any?, b: (Any?, Any?) -> Any?, c: ComposeContext, changed: Int) {
        c.show("SlotLayout.place", changed, a, b)
        a.invoke(c, 0)
        b.invoke(c, 0)
    }
}
