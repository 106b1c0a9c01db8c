// Stand-in for a library's container view: its first child, if any.
package panels

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ContainerPanel(context: Context) : FrameLayout(context) {
    val child: View? get() = if (childCount > 0) getChildAt(0) else null
}
