// Stand-in for the Rx library's mapping function.
package v9

fun interface d_2<T, R> {
    fun apply(value: T): R
}
