// Stand-in for the compose runtime's layout node: state, flags, modifier chain head and children.
package A1

class M_2 {
    class Layout {
        @JvmField var d = H_2.Idle
    }

    class Chain {
        @JvmField var B: b1.p_2? = null
    }

    @JvmField var j0 = 0
    @JvmField val a0 = Layout()
    @JvmField val Z = Chain()
    @JvmField var k0 = false
    @JvmField var i0 = true
    @JvmField var measurePending = false
    @JvmField var layoutPending = false
    @JvmField var placed = false
    private val children = R0.e_2(arrayOfNulls<M_2>(16))

    fun p() = measurePending

    fun q() = layoutPending

    fun J() = placed

    fun z(): R0.e_2<M_2> = children
}
