// Stand-in for the UI library's packed offset.
package geometry

data class OffsetValue(@JvmField val packed: Long)
