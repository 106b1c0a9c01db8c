/*
 * Builds its NavigationEventDispatcher with the fallback; dispatchBack forwards a back event with
 * a null argument.
 */
package app.main

import navigationevent.NavigationEventDispatcher

/**
 * The dispatcher's back state: back goes to the top enabled handler, else [fallback] runs.
 */
class NavigationState(fallback: Runnable) {
    val eventDispatcher = NavigationEventDispatcher(fallback)

    fun dispatchBack() {
        eventDispatcher.dispatchBack(null)
    }
}
