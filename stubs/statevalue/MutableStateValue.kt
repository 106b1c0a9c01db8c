// Stand-in for the compose runtime's mutable state: one box read through value, written through setValue or a typed set.
package statevalue

import recomposition.FloatStateSetter
import recomposition.IntStateSetter
import recomposition.LongStateSetter
import runtime.FloatCell

class MutableStateValue(
    initial: Any? = null,
) : FloatStateSetter, IntStateSetter, LongStateSetter, FloatCell {
    @Volatile
    private var current: Any? = initial

    val value: Any? get() = current

    fun setValue(value: Any?) {
        current = value
    }

    override var floatValue: Float
        get() = (current as Number).toFloat()
        set(value) = setValue(value)

    override fun set(value: Float) = setValue(value)

    override fun set(value: Int) = setValue(value)

    override fun set(value: Long) = setValue(value)
}
