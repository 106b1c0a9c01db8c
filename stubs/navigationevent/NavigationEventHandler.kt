// Stand-in for the navigation-event library's handler: an enabled flag and a back action.
package navigationevent

abstract class NavigationEventHandler(val info: NavigationEventInfo, enabled: Boolean) {
    private var enabled = enabled
    internal var dispatcher: NavigationEventDispatcher? = null

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    abstract fun onBack()

    fun remove() {
        dispatcher?.removeHandler(this)
    }
}
