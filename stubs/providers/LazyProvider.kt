// Stand-in for a dependency-injection lazy provider: creates its value once, then gives the same one.
package providers

class LazyProvider(
    initializer: () -> Any?,
) {
    private val value by lazy(initializer)

    fun create(): Any? = value
}
