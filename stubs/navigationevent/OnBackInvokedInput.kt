// Stand-in for the navigation-event library's platform back input: an OnBackInvokedCallback at a back priority.
package navigationevent

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class OnBackInvokedInput(private val dispatcher: OnBackInvokedDispatcher, private val backPriority: Int) {
    fun attach(eventDispatcher: NavigationEventDispatcher, priority: Int) {
        dispatcher.registerOnBackInvokedCallback(backPriority, OnBackInvokedCallback { eventDispatcher.dispatchBack(priority) })
    }
}
