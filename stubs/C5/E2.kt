// Stand-in for the compose runtime's lazy-value helper, on Kotlin's lazy.
package C5

object E2 {
    @JvmStatic
    fun <T> a(mode: Q9.i_2, init: () -> T): Q9.g_2<T> {
        val value = lazy(LazyThreadSafetyMode.valueOf(mode.name), init)
        return object : Q9.g_2<T>, Lazy<T> by value {}
    }
}
