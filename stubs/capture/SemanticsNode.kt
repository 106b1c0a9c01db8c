// Stand-in for the UI toolkit's semantics node: an id and its children.
package capture

class SemanticsNode(val id: Int, val children: List<SemanticsNode> = emptyList()) {
    fun ids(): List<Int> = listOf(id) + children.flatMap { it.ids() }
}
