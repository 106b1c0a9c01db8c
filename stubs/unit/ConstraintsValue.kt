// Stand-in for the UI library's packed constraints.
package unit

data class ConstraintsValue(@JvmField val packed: Long)
