// Stand-in for the list screen function: records what it was asked to show.
package ui

import runtime.ComposeContext

object ListScreens {
    fun show(list: List<*>, collection: Collection<*>, c: ComposeContext, changed: Int) {
        c.show("ListScreens.show", changed, list, collection)
    }
}
