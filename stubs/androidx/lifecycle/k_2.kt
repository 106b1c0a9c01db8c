// Stand-in for the activity library's lifecycle observer of a back handler: on while started, removed on destroy.
package androidx.lifecycle

import app.main.OnBackPressedDispatcher
import navigationevent.NavigationEventHandler

class k_2(
    private val handler: NavigationEventHandler,
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> handler.setEnabled(true)
            Lifecycle.Event.ON_STOP -> handler.setEnabled(false)
            Lifecycle.Event.ON_DESTROY -> {
                dispatcher.state.eventDispatcher.removeHandler(handler)
                lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
