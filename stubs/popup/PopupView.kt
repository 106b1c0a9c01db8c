// Stand-in for the UI library's popup view: its anchor and whether its position can be calculated.
package popup

import coordinates.LayoutPosition

class PopupView {
    @JvmField var anchor: LayoutPosition? = null
    @JvmField var canCalculatePosition = false
}
