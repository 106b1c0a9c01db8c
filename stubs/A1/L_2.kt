// Stand-in for the compose runtime's kind-numbered initializer: kind 11 gets the owner view's input method manager.
package A1

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.camera.Dispatcher

class L_2(@JvmField val kind: Int, @JvmField val w: Any?) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        11 -> ((w as Dispatcher).primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        else -> throw IllegalStateException("L_2 kind $kind does not run")
    }
}
