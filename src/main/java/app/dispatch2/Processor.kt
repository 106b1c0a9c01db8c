/*
 * A functional interface for one step that takes nothing and returns nothing.
 */
package app.dispatch2

fun interface Processor {
    fun process()
}
