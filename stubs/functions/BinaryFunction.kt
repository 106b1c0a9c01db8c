// Stand-in for the compose runtime's two-argument function type.
package functions

interface BinaryFunction : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any?
}
