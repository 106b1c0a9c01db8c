// Stand-in for the UI library's empty modifier.
package modifier

enum class EmptyModifier : UiModifier {
    INSTANCE;

    override val elements: List<Any?> get() = emptyList()
}
