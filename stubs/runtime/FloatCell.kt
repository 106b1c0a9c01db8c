// Stand-in for the compose runtime's mutable float state.
package runtime

interface FloatCell {
    var floatValue: Float

    fun setFloat(value: Float) {
        floatValue = value
    }
}
