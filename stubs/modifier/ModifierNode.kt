// Stand-in for the UI library's modifier node: its kind bits and the next node of its chain.
package modifier

open class ModifierNode(@JvmField val kindSet: Int) {
    @JvmField var next: ModifierNode? = null
}
