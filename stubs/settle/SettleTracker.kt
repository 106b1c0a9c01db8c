// Stand-in for the side sheet's settle runnable state: reposted while the drag helper settles.
package settle

import com.google.android.material.sidesheet.SideSheetBehavior

class SettleTracker(val owner: Any?, val targetState: Int) {
    var posted = true

    fun continueSettling(state: Int) {
        val behavior = owner as SideSheetBehavior<*>
        if (behavior.i?.isSettling() == true) posted = true else behavior.s(state)
    }
}
