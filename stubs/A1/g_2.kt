// Stand-in for the compose runtime's node helpers: a node's coordinator, and popping a node stack.
package A1

object g_2 {
    @JvmStatic
    fun v(node: b1.p_2, kind: Int): Any =
        node.coordinator ?: throw IllegalStateException("node of kind $kind is not attached")

    @JvmStatic
    fun f(stack: R0.e_2<b1.p_2>?): b1.p_2? {
        if (stack == null || stack.x == 0) return null
        val last = stack.v[--stack.x]
        stack.v[stack.x] = null
        return last
    }
}
