// Stand-in for the compose runtime's float state setter.
package recomposition

interface FloatStateSetter {
    fun set(value: Float)
}
