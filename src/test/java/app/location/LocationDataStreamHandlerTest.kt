/*
 * Checks LocationDataStreamHandler, which streams location fixes to a Flutter event sink. Each
 * listen registers one provider listener, and a cancel removes only the most recent one. Shared
 * helpers set up providers, deliver fixes and collect replies, and the state is built fresh for
 * each test.
 */
package app.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationDataStreamHandlerTest {
    private val state = newState()
    private val handler = LocationDataStreamHandler(app, state)
    private val providers get() = state.locationDataProviderManager.providers

    @Test
    fun listenSendsEachFixAndCancelStopsTheLatest() {
        setProviders(gps = true)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // A cancel before any listen must not throw.
        handler.onCancel(null)
        val first = Replies().also { handler.onListen(null, it) }
        val sink = Replies().also { handler.onListen(mapOf("accuracy" to 4), it) }
        assertEquals(2, providers.size)
        fix(1.5)
        handler.onCancel(null)
        fix(2.5)
        // Both listens stay registered, so the earlier sink keeps receiving fixes after the later
        // one is cancelled: it holds 2 fixes, and the later sink holds 1.
        assertEquals(listOf(1, 2), listOf(sink.list.size, first.list.size))
        assertTrue(sink.list[0].toString().contains("\"latitude\":1.5"))
        assertEquals(1, providers.size)
        assertFalse(handler.listenerHash in providers)
        handler.onCancel(null)
    }

    @Test
    fun listenWithoutPermissionSendsAnError() {
        setProviders(gps = true)
        // A non-map argument is accepted; without permission, the sink gets PERMISSION_DENIED at
        // once.
        val sink = Replies().also { handler.onListen("not a map", it) }
        assertEquals(listOf("error PERMISSION_DENIED"), sink.list)
    }
}
