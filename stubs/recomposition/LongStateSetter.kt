// Stand-in for the compose runtime's long state setter.
package recomposition

interface LongStateSetter {
    fun set(value: Long)
}
