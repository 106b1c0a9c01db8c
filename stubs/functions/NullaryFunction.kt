// Stand-in for the compose runtime's no-argument function type.
package functions

interface NullaryFunction : Function0<Any?> {
    override fun invoke(): Any?
}
