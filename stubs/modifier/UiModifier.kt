// Stand-in for the UI library's modifier: a chain of elements.
package modifier

interface UiModifier {
    val elements: List<Any?>

    /**
     * The argument is always added as one more element, even the empty modifier, unlike the UI
     * library, whose then returns the receiver for it.
     */
    fun then(element: Any?): UiModifier = CombinedModifier(elements + element)
}
