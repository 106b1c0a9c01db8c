// Stand-in for the compose runtime's composable lambda: forwards to its replaceable block by arity.
package lambdas


@Suppress("UNCHECKED_CAST")
class ComposableBlock(@JvmField val key: Int, @JvmField var block: Any?, @JvmField val tracked: Boolean) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
}
