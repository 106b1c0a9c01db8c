// Stand-in for the material library's slot lambda: kind 5 runs its content with the composer.
package material

import functions.BinaryFunction

class SlotLambda(@JvmField val content: BinaryFunction, @JvmField val kind: Int, @JvmField val marker: Byte) : BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        check(kind == 5) { "SlotLambda kind $kind" }
        return content.invoke(p1, p2)
    }
}
