// Stand-in for the gesture library's press event at a packed offset.
package gestures

data class PressEvent(@JvmField val offset: Long)
