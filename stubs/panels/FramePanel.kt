// Stand-in for a library's frame view re-laid out in place.
package panels

import android.content.Context
import android.widget.FrameLayout

open class FramePanel(context: Context) : FrameLayout(context)
