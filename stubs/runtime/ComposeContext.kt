// Stand-in for the compose runtime's composer interface: screen requests and composition locals.
package runtime

interface ComposeContext {
    fun show(screen: String, changed: Int, vararg args: Any?): Any?

    fun <T> provide(key: Any, value: Any?, block: () -> T): T

    fun local(key: Any): Any?
}
