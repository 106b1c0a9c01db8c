// Stand-in for the Rx library's simple queue.
package y9

interface f_2<T> {
    fun offer(value: T): Boolean

    fun poll(): T?

    fun isEmpty(): Boolean

    fun clear()
}
