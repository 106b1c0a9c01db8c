// Stand-in for the material library's slot lambda: kind 5 runs its content with the composer.
package material


class SlotLambda(@JvmField val content: (Any?, Any?) -> Any?, @JvmField val kind: Int, @JvmField val marker: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        check(kind == 5) { "SlotLambda kind $kind" }
        return content.invoke(p1, p2)
    }
}
