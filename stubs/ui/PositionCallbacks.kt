// Stand-in for the screen's position callbacks: stores the position in the state.
package ui

import coordinates.LayoutPosition
import state.ScreenState

object PositionCallbacks {
    fun onPositioned(state: ScreenState, position: LayoutPosition) {
        state.position = position
    }
}
