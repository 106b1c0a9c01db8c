// Stand-in for the UI library's popup position lambda: kind 1 takes the anchor's coordinates for the view.
package popup

import coordinates.LayoutPosition

class PopupLambda(@JvmField val view: PopupView, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? {
        check(kind == 1) { "PopupLambda kind $kind" }
        view.anchor = coordinates as LayoutPosition?
        view.canCalculatePosition = coordinates != null
        return Unit
    }
}
