// Stand-in for the compose runtime's state factory.
package P0

object A_2 {
    @JvmStatic
    fun <T> u(value: T): p0_2<T> = p0_2(value)
}
