// Stand-in for the saveable library's registry local.
package saveable

import runtime.ComposeContext

object Registries {
    fun current(c: ComposeContext): Any? = c.local(this)
}
