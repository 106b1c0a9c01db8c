/*
 * Collects the handlers it creates, so setting isEnabled reaches every one of them, and collects
 * the closeables that remove runs. Each handler's onBack calls handleOnBackPressed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import navigationevent.NavigationEventHandler

/**
 * A back callback: its handlers follow [isEnabled] (one with an owner below STARTED stays off), and
 * [remove] detaches them and runs the closeables.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {
    private val handlers = ArrayList<NavigationEventHandler>()
    private val closeables = ArrayList<AutoCloseable>()

    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            handlers.forEach {
                val owner = (it.info as OnBackPressedCallbackInfo).owner
                // For example, value true with an owner at CREATED gives isAtLeast false, so that
                // handler stays off. With no owner or no lifecycle the chain yields null, null !=
                // false holds, and the handler simply follows value.
                it.setEnabled(value && owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != false)
            }
        }

    abstract fun handleOnBackPressed()

    fun createNavigationEventHandler(info: OnBackPressedCallbackInfo): NavigationEventHandler {
        val handler = object : NavigationEventHandler(info, isEnabled) {
            override fun onBack() = handleOnBackPressed()
        }
        handlers.add(handler)
        return handler
    }

    fun addCloseable(closeable: AutoCloseable) {
        closeables.add(closeable)
    }

    /**
     * Handlers are detached before the closeables run, and both lists are cleared, so a second
     * remove does nothing.
     */
    fun remove() {
        handlers.forEach { it.remove() }
        handlers.clear()
        closeables.forEach { it.close() }
        closeables.clear()
    }
}
