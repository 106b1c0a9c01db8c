// Stand-in for the animation library's visibility state.
package layout

import runtime.ValueHolder

class VisibilityState(@JvmField val visible: ValueHolder)
