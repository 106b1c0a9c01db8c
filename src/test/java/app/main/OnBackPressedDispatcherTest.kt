/*
 * Drives OnBackPressedDispatcher with recording callbacks and a fallback that runs when no enabled
 * callback takes the press. Lifecycle-bound callbacks are added through addCallback and tracked by
 * an observer on the owner's lifecycle; local ones go through addLocalCallback. dispatchBackPress
 * picks the handler, and backs lists who handled each press, in order.
 */
package app.main

import android.window.*
import androidx.lifecycle.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBackPressedDispatcherTest {
    private val backs = ArrayList<String>()
    private val dispatcher = OnBackPressedDispatcher { backs.add("fallback") }

    private fun callback(name: String, enabled: Boolean = true) = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            backs.add(name)
        }
    }

    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun addCallbackFollowsTheOwnersLifecycleUntilClosed() {
        val owner = Owner()
        val cb = callback("cb")
        dispatcher.addCallback(owner, cb)
        // A bound callback only handles presses while its owner is at least STARTED. At CREATED
        // the fallback runs and at STARTED cb does. Back at CREATED, toggling isEnabled off and on
        // doesn't make cb active again.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        dispatcher.dispatchBackPress()
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        dispatcher.dispatchBackPress()
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        cb.isEnabled = false
        cb.isEnabled = true
        dispatcher.dispatchBackPress()
        assertEquals(listOf("fallback", "cb", "fallback"), backs)
        // remove also drops the lifecycle observer, so the owner is left with none.
        cb.remove()
        assertEquals(0, owner.lifecycle.observerCount)
        val destroyed = Owner().apply { lifecycle.currentState = Lifecycle.State.CREATED; lifecycle.currentState = Lifecycle.State.DESTROYED }
        // An owner that is already DESTROYED gets no observer, and its callback never handles a
        // press.
        dispatcher.addCallback(destroyed, callback("late"))
        assertEquals(0, destroyed.lifecycle.observerCount)
        dispatcher.dispatchBackPress()
        assertEquals(listOf("fallback", "cb", "fallback", "fallback"), backs)
    }

    @Test
    fun addCallbackReadsTheStateOfAnyLifecycle() {
        val observers = ArrayList<LifecycleObserver>()
        fun owner(state: Lifecycle.State) = object : LifecycleOwner {
            // A hand-written Lifecycle shows the dispatcher works from currentState and
            // addObserver alone. The destroyed owner adds no observer and the resumed one adds
            // exactly one.
            override val lifecycle = object : Lifecycle() {
                override val currentState = state
                override fun addObserver(observer: LifecycleObserver) { observers += observer }
                override fun removeObserver(observer: LifecycleObserver) { observers -= observer }
            }
        }
        dispatcher.addCallback(owner(Lifecycle.State.DESTROYED), callback("late"))
        dispatcher.addCallback(owner(Lifecycle.State.RESUMED), callback("cb"))
        assertEquals(1, observers.size)
    }

    @Test
    fun destroyingTheOwnerRemovesItsHandler() {
        val owner = Owner().apply { lifecycle.currentState = Lifecycle.State.STARTED }
        dispatcher.addCallback(owner, callback("cb"))
        // Reaching DESTROYED removes both the observer and the callback, so the next press falls
        // back.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        assertEquals(0, owner.lifecycle.observerCount)
        dispatcher.dispatchBackPress()
        assertEquals(listOf("fallback"), backs)
    }

    @Test
    fun dispatchBackPressReachesTheNewestEnabledLocalCallback() {
        dispatcher.addLocalCallback(callback("old"))
        val newest = callback("new")
        dispatcher.addLocalCallback(newest)
        // The newest enabled callback wins. off is skipped, new handles the first press, and once
        // new is disabled old handles the second.
        dispatcher.addLocalCallback(callback("off", false))
        dispatcher.dispatchBackPress()
        newest.isEnabled = false
        dispatcher.dispatchBackPress()
        assertEquals(listOf("new", "old"), backs)
    }

    @Test
    fun registerOnBackInvokedCallbacksAddsTwoInputs() {
        val registered = LinkedHashMap<Int, OnBackInvokedCallback>()
        dispatcher.registerOnBackInvokedCallbacks(object : OnBackInvokedDispatcher {
            override fun registerOnBackInvokedCallback(priority: Int, callback: OnBackInvokedCallback) {
                registered[priority] = callback
            }

            override fun unregisterOnBackInvokedCallback(callback: OnBackInvokedCallback) {}
        })
        // Two system callbacks are registered, at priorities 0 and 1000000. The priority 0 one
        // runs the normal dispatch and reaches cb. The 1000000 one goes straight to the fallback
        // even though cb is enabled.
        assertEquals(listOf(0, 1000000), registered.keys.toList())
        dispatcher.addLocalCallback(callback("cb"))
        registered.getValue(0).onBackInvoked()
        registered.getValue(1000000).onBackInvoked()
        assertEquals(listOf("cb", "fallback"), backs)
    }
}
