// Stand-in for the camera library's camera-manager compat state: the wrapper cache (also its lock) and the callback handler.
package A

import android.os.Handler

class F_2(@JvmField val b: Handler) {
    @JvmField val a: MutableMap<Any?, Any?> = HashMap()
}
