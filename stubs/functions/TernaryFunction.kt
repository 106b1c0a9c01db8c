// Stand-in for the compose runtime's three-argument function type.
package functions

interface TernaryFunction : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
