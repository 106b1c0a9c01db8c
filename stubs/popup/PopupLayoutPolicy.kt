// Stand-in for the UI library's popup measure policy: stacks the children and takes the largest size.
package popup

import layout.MeasureOutcome
import layout.MeasureRule
import layout.Measurable
import layout.SubcomposeScope

enum class PopupLayoutPolicy : MeasureRule {
    INSTANCE;

    override fun measure_3p2s80s(s: SubcomposeScope, measurables: List<*>, constraints: Long): MeasureOutcome {
        val sizes = measurables.map { (it as Measurable).measure(constraints) }
        return MeasureOutcome(sizes.maxOfOrNull { it.width } ?: 0, sizes.maxOfOrNull { it.height } ?: 0)
    }
}
