// Stand-in for the UI library's measure policy.
package layout

interface MeasureRule {
    fun measure_3p2s80s(s: SubcomposeScope, measurables: List<*>, constraints: Long): MeasureOutcome
}
