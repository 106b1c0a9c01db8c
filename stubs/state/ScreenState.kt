// Stand-in for the screen's state: its last layout position.
package state

import coordinates.LayoutPosition

class ScreenState {
    @JvmField var position: LayoutPosition? = null
}
