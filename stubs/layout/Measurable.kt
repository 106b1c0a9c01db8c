// Stand-in for the UI library's measurable child.
package layout

interface Measurable {
    fun measure(constraints: Long): MeasureOutcome
}
