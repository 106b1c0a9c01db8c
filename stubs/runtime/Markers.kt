// Stand-in for the compose runtime's slot markers: EMPTY is an unwritten slot.
package runtime

object Markers {
    @JvmField val EMPTY = Marker("Empty")
}
