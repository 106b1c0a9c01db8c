// Stand-in for the compose runtime's delegating modifier node: K is its first delegate.
package A1

open class o_2 : b1.p_2() {
    @JvmField var K: b1.p_2? = null
}
