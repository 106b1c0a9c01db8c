/*
 * Pins down the value semantics of OnBackPressedCallbackInfo, which pairs a back callback with an
 * optional lifecycle owner. It checks equality over both fields, a hash that combines them and a
 * data-class style toString.
 */
package app.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBackPressedCallbackInfoTest {
    /**
     * toString is fixed to X so the expected text doesn't depend on an identity hash.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}

        override fun toString() = "X"
    }
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun equalityComparesCallbackAndOwner() {
        assertEquals(OnBackPressedCallbackInfo(owner, callback), OnBackPressedCallbackInfo(owner, callback))
        assertEquals(OnBackPressedCallbackInfo(null, callback), OnBackPressedCallbackInfo(null, callback))
        // A null owner and a real owner make the pairs unequal, and a pair never equals its bare
        // callback.
        assertNotEquals(OnBackPressedCallbackInfo(null, callback), OnBackPressedCallbackInfo(owner, callback))
        assertNotEquals(OnBackPressedCallbackInfo(null, callback), callback)
    }

    @Test
    fun hashCodeAndToStringUseBothFields() {
        // The hash is the callback's hash times 31 plus the owner's hash, and a null owner adds 0.
        // For example, a callback hash of 10 with no owner gives 310.
        assertEquals(callback.hashCode() * 31, OnBackPressedCallbackInfo(null, callback).hashCode())
        assertEquals(callback.hashCode() * 31 + owner.hashCode(), OnBackPressedCallbackInfo(owner, callback).hashCode())
        assertEquals("OnBackPressedCallbackInfo(callback=X, owner=null)", OnBackPressedCallbackInfo(null, callback).toString())
    }
}
