// Stand-in for the runtime's string helpers: only the null-safe equality the location plugin calls.
package na

object k_2 {
    @JvmStatic
    fun r(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
