// Stand-in for the UI library's composed-modifier materializer: no element here needs the composer, so the chain stays.
package modifier

import runtime.ComposeContextImpl

object ComposedModifiers {
    fun materialize(c: ComposeContextImpl, m: UiModifier): Any? = m
}
