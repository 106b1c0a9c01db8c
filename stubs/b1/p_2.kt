// Stand-in for the compose runtime's modifier node: kind bits, aggregate child bits, next node and coordinator.
package b1

open class p_2 {
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var A: p_2? = null
    @JvmField var coordinator: Any? = null
}
