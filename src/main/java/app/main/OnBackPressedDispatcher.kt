package app.main

import android.window.OnBackInvokedDispatcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.k_2

import navigationevent.NavigationEventDispatcher
import navigationevent.NavigationEventDispatchers
import navigationevent.OnBackInvokedInput

class OnBackPressedDispatcher(
    val onBackInvokedAction: Runnable,
) {

    /**
     * NavigationState is created on the first access to state, not at construction.
     */
    val dispatcherHolder: Lazy<NavigationState> = lazy {
        NavigationState(onBackInvokedAction)
    }

    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: OnBackPressedCallback
    ) {
        val lifecycle = owner.lifecycle
        // Owners that are already destroyed get nothing registered and no observer.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val inputHandler = onBackPressedCallback.createNavigationEventHandler(
            OnBackPressedCallbackInfo(owner, onBackPressedCallback),
        )
        // Added disabled. Unlike addLocalCallback, its enabled state is not left as the callback
        // created it.
        inputHandler.setEnabled(false)
        NavigationEventDispatchers.addHandler(state.eventDispatcher, inputHandler)

        // Observe the owner's lifecycle for this handler until the callback is closed
        val lifecycleObserver = k_2(inputHandler, this, lifecycle)
        lifecycle.addObserver(lifecycleObserver)
        // Closing the callback detaches the observer, so the owner's lifecycle stops holding it.
        onBackPressedCallback.addCloseable {
            lifecycle.removeObserver(lifecycleObserver)
        }
    }

    /**
     * Registers an [OnBackPressedCallback] without a [LifecycleOwner].
     *
     * No lifecycle observer is attached, so the callback is not removed automatically.
     *
     * @param onBackPressedCallback The callback to be triggered when the back event is dispatched.
     */
    fun addLocalCallback(onBackPressedCallback: OnBackPressedCallback) {
        val inputHandler = onBackPressedCallback.createNavigationEventHandler(
            OnBackPressedCallbackInfo(
                owner = null,
                callback = onBackPressedCallback
            ),
        )
        NavigationEventDispatchers.addHandler(state.eventDispatcher, inputHandler)
    }

    val state: NavigationState get() = dispatcherHolder.value

    /**
     * Dispatches a back event through the local dispatcher state.
     */
    fun dispatchBackPress() {
        state.dispatchBack()
    }

    /**
     * Adds two inputs for [dispatcher]: one with back priority 0 at dispatch priority 1,
     * and one with back priority 1000000 at dispatch priority 0.
     */
    fun registerOnBackInvokedCallbacks(dispatcher: OnBackInvokedDispatcher) {
        // Both inputs share one dispatcher and differ only in back priority and in the dispatch
        // priority passed here.
        state.eventDispatcher.addInput(
            OnBackInvokedInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT),
            NavigationEventDispatcher.PRIORITY_DEFAULT
        )

        state.eventDispatcher.addInput(
            OnBackInvokedInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY),
            NavigationEventDispatcher.PRIORITY_OVERLAY
        )
    }
}
