// Stand-in for the navigation-event library's dispatcher helpers.
package navigationevent

object NavigationEventDispatchers {
    @JvmStatic
    fun addHandler(dispatcher: NavigationEventDispatcher, handler: NavigationEventHandler) {
        dispatcher.addHandler(handler)
    }
}
