/*
 * Checks, under Robolectric, how LocationServicesStreamHandler turns provider-change broadcasts
 * into status events of 0 or 1. Each test builds fresh plugin state and sends the
 * providers-changed broadcast through the application. It then idles the main looper so the
 * registered receiver runs before the assertions. The receiver count, read from the shadow
 * application, shows how many broadcast registrations the handler holds at a time.
 */
package app.location

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServicesStreamHandlerTest {
    private val state = newState()
    private val handler = LocationServicesStreamHandler(app, state)

    /**
     * The broadcast is only delivered once the main looper is idled, so the drain must follow
     * every send.
     */
    private fun providersChanged() {
        app.sendBroadcast(Intent("android.location.PROVIDERS_CHANGED"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun receivers() =
        shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("android.location.PROVIDERS_CHANGED") }

    @Test
    fun listenSendsEachStatusChangeToTheLatestSink() {
        // The replaced sink ends with just [0] and the latest sink with [0, 1]. Repeated
        // broadcasts with GPS still off don't repeat the 0, and only the switch to GPS on adds 1.
        // Listening again replaces the receiver rather than adding one.
        setProviders(gps = false)
        val old = Replies().also { handler.onListen(null, it) }
        providersChanged()
        val sink = Replies().also { handler.onListen(null, it) }
        providersChanged()
        providersChanged()
        setProviders(gps = true)
        providersChanged()
        assertEquals(listOf(0), old.list)
        assertEquals(listOf(0, 1), sink.list)
        assertEquals(1, receivers())
    }

    @Test
    fun cancelDetachesAndNeedsAListen() {
        // Cancelling before any listen throws IllegalArgumentException. After a listen, cancel
        // unregisters the receiver and clears the watcher's receiver, so later broadcasts reach no
        // sink.
        assertThrows(IllegalArgumentException::class.java) { handler.onCancel(null) }
        val sink = Replies().also { handler.onListen(null, it) }
        handler.onCancel(null)
        providersChanged()
        assertEquals(listOf<Any>(), sink.list)
        assertEquals(0, receivers())
        assertNull(state.locationServicesStatusWatcher.receiver)
    }
}
