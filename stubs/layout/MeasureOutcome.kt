// Stand-in for the UI library's measure result: the measured size.
package layout

data class MeasureOutcome(@JvmField val width: Int, @JvmField val height: Int)
