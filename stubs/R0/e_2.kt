// Stand-in for the compose runtime's growable vector: content array and size.
package R0

class e_2<T>(@JvmField var v: Array<T?>) {
    @JvmField var x = 0

    fun b(element: T) {
        if (x == v.size) v = v.copyOf(maxOf(16, x * 2))
        v[x++] = element
    }
}
