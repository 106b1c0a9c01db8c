// Stand-in for the compose runtime's int state setter.
package recomposition

interface IntStateSetter {
    fun set(value: Int)
}
