/*
 * Tests ObservableValue. Observers are registered with executors, get the current value on
 * registration and then only changed values, and setValue during dispatch is delivered within the
 * same pass. It also covers fetch, the item comparison used for offset lists, and the order in
 * which createRequest validates its parts.
 */
package app.state.live

import androidx.compose.ui.layout.a_2
import androidx.recyclerview.widget.p_2
import collection.ObjectVector
import draw.Fades
import holder.CallbackHolder
import observable.ErrorValue
import observable.ValueObserver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.CallbackKey
import registration.ClientCall
import registration.RegisterAction
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class ObservableValueTest {
    private val got = ArrayList<Any?>()
    private val observer = object : ValueObserver {
        override fun onNewData(value: Any?) {
            got.add(value)
        }

        override fun onError(t: Throwable) {
            got.add(t)
        }
    }

    @Test
    fun observeSetValueAndRemoveObserver() {
        val v = ObservableValue("a")
        // Registering the same observer twice keeps one entry, but each call delivers the current
        // "a".
        v.observe(Runnable::run, observer)
        v.observe(Runnable::run, observer)
        assertEquals(1, (v.observers as Set<*>).size)
        v.setValue("b")
        // An equal value is neither delivered nor counted, so version stays at 1.
        v.setValue("b")
        assertEquals(1, v.version)
        v.removeObserver(observer)
        // Removing null is a no-op rather than an error.
        v.removeObserver(null)
        v.setValue("c")
        assertEquals(listOf("a", "a", "b"), got)
    }

    @Test
    fun setValueDuringDispatchIsDeliveredByTheSamePass() {
        val v = ObservableValue("a")
        v.observe(Runnable::run, object : ValueObserver by observer {
            override fun onNewData(value: Any?) {
                got.add(value)
                // A nested setValue from inside onNewData is delivered after the current value,
                // and dispatching is false afterwards.
                if (value == "b") v.setValue("c")
            }
        })
        v.setValue("b")
        assertEquals(listOf("a", "b", "c"), got)
        assertFalse(v.dispatching)
    }

    @Test
    fun fetchGivesTheValueOrTheError() {
        assertEquals("a", ObservableValue("a").fetch().get())
        val error = IllegalStateException()
        // A stored ErrorValue makes the future fail, with the original throwable as the
        // ExecutionException cause.
        val failed = runCatching { ObservableValue(ErrorValue(error)).fetch().get() }.exceptionOrNull()
        assertSame(error, (failed as ExecutionException).cause)
    }

    /**
     * isSameItem(3, 1) with version 2 reads index 3 + 2 = 5 from value and 1 + 2 = 3 from
     * observerMap, where old and new sit.
     */
    private fun same(old: Any?, new: Any?) = ObservableValue().apply {
        value = ObjectVector(arrayOf(null, null, null, null, null, old))
        observerMap = ObjectVector(arrayOf(null, null, null, new))
        version = 2
    }.isSameItem(3, 1)

    @Test
    fun isSameItemComparesOffsetItems() {
        // Alpha(0f) and Alpha(1f) count as the same item even though their values differ.
        assertTrue(same(Fades.Alpha(0f), Fades.Alpha(1f)))
        assertTrue(same(null, null))
        assertFalse(same(Fades.Alpha(1f), a_2.OnPositioned({ x: Any? -> x } as kotlin.jvm.functions.Function1<Any?, Any?>)))
        // A non-null old item paired with a null new one throws NullPointerException.
        assertTrue(runCatching { same(Fades.Alpha(1f), null) }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun createRequestChecksEachPartInOrder() {
        val call = ClientCall { _, _ -> }
        val v = ObservableValue()
        fun fails() = runCatching { v.createRequest() }.exceptionOrNull()!!
        // The checks run in this order: register function in lock, unregister in value, holder in
        // observerMap, then a non-null key.
        assertEquals("Must set register function", fails().message)
        v.lock = call
        assertEquals("Must set unregister function", fails().message)
        v.value = call
        assertEquals("Must set holder", fails().message)
        v.observerMap = CallbackHolder(null)
        assertEquals("Key must not be null", fails().message)
        v.observerMap = CallbackHolder("key")
        // A key that is not a CallbackKey fails with ClassCastException.
        assertTrue(fails() is ClassCastException)
        val key = CallbackKey(this, "t")
        val holder = CallbackHolder(key)
        v.observerMap = holder
        val request = v.createRequest()
        assertEquals(22, request.kind)
        assertSame(holder, (request.w as RegisterAction).holder)
        val unregister = request.x as p_2
        assertEquals(25, unregister.kind)
        assertSame(key, unregister.x)
    }
}
