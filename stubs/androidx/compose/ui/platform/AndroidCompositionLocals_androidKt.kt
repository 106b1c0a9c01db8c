// Stand-in for the UI library's Android composition locals: provides the host view to its content.
package androidx.compose.ui.platform

import platform.HostView
import runtime.ComposeContext

object AndroidCompositionLocals_androidKt {
    fun a(owner: HostView, content: (Any?, Any?) -> Any?, c: ComposeContext, changed: Int) {
        c.provide(this, owner) { content.invoke(c, changed) }
    }
}
