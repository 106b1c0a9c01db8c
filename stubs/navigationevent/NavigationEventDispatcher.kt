// Stand-in for the navigation-event library's dispatcher: handlers and inputs by priority, back to the top enabled handler.
package navigationevent

class NavigationEventDispatcher(private val fallback: Runnable) {
    private val handlers = ArrayList<Pair<NavigationEventHandler, Int>>()

    fun addHandler(handler: NavigationEventHandler, priority: Int = PRIORITY_DEFAULT) {
        handler.dispatcher = this
        handlers.add(handler to priority)
    }

    fun removeHandler(handler: NavigationEventHandler) {
        handlers.removeAll { it.first === handler }
        if (handler.dispatcher === this) handler.dispatcher = null
    }

    fun addInput(input: OnBackInvokedInput, priority: Int) {
        input.attach(this, priority)
    }

    /** Back at [priority] (null: any, overlay first) reaches the newest enabled handler, else the fallback. */
    fun dispatchBack(priority: Int?) {
        val top = handlers.asReversed()
            .filter { (h, p) -> h.isEnabled() && (priority == null || p == priority) }
            .minByOrNull { it.second }
        if (top != null) top.first.onBack() else fallback.run()
    }

    companion object {
        const val PRIORITY_OVERLAY = 0
        const val PRIORITY_DEFAULT = 1
    }
}
