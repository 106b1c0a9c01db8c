// Stand-in for the Kotlin runtime's no-argument function: the shared nullary function.
package ea

fun interface a_2<R> : functions.NullaryFunction {
    override fun invoke(): R
}
