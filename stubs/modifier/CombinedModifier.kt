// Stand-in for the UI library's combined modifier.
package modifier

data class CombinedModifier(override val elements: List<Any?>) : UiModifier
