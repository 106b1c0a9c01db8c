/*
 * Drives BlePeripheralPlugin under Robolectric with the adapter switched off, so every call starts
 * on the enable path. Calls go to the handler the plugin registered on the messenger. Activity
 * results go through the binding to the BluetoothEnableListener, and each Replies collects what a
 * call or stream received. The tests cover which request codes the listener claims, the order in
 * which it answers a pending enable and a parked start, and recovery when answering throws.
 */
package app.bridge

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.os.ParcelUuid
import app.location.Replies
import app.location.app
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BluetoothEnableListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val messenger = BinaryMessenger()
    private val plugin = BlePeripheralPlugin().apply { onAttachedToEngine(FlutterPluginBinding(app, messenger)) }
    /**
     * Attaching to the activity is what registers the enable listener that deliver reaches.
     */
    private val binding = ActivityPluginBinding(activity).also(plugin::onAttachedToActivity)
    private val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(false) }

    private fun call(method: String, args: Any? = null) = Replies().also {
        messenger.methodHandlers[BlePeripheralPlugin.METHOD_CHANNEL]!!.onMethodCall(MethodCall(method, args), it)
    }

    private fun deliver(code: Int, result: Int) = binding.deliverActivityResult(code, result, null)

    @Test
    fun otherCodesAreLeftToOthersAndNothingPendingIsTaken() {
        val enable = call(BlePeripheralPlugin.ENABLE_BLUETOOTH)
        assertFalse(deliver(5, Activity.RESULT_OK))
        assertEquals(listOf<Any>(), enable.list)
        // Code 4 is claimed twice in a row, the second time with nothing left pending.
        assertTrue(deliver(4, Activity.RESULT_OK) && deliver(4, Activity.RESULT_OK))
    }

    @Test
    fun enableResultComesFirstThenThePendingCallRunsAgain() {
        // The stream is subscribed first, so it catches the POWERED_OFF posted by the parked
        // start.
        val states = Replies().also { messenger.streamHandlers[BlePeripheralPlugin.STATE_CHANNEL]!!.onListen(null, it) }
        val uuid = "0000180d-0000-1000-8000-00805f9b34fb"
        val start = call(BlePeripheralPlugin.START_ADVERTISING, mapOf("serviceUuid" to uuid))
        val enable = call(BlePeripheralPlugin.ENABLE_BLUETOOTH)
        assertEquals(4, shadowOf(activity).nextStartedActivityForResult.requestCode)
        deliver(4, Activity.RESULT_OK)
        // The first result answers only the enable call; the start stays parked because the
        // adapter is still off.
        assertEquals(listOf(true) to listOf<Any>(), enable.list to start.list)
        shadowOf(adapter).setEnabled(true)
        // Now that the adapter is enabled, the second result re-runs the parked start, which
        // advertises.
        deliver(4, Activity.RESULT_OK)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), start.list)
        assertNull(plugin.pendingCall ?: plugin.pendingCallResult)
        // POWERED_OFF from the parked start, then ADVERTISING from the set-started callback,
        // arrive as 5 and 3.
        assertEquals(listOf(5, 3), states.list)
        assertEquals(listOf(ParcelUuid.fromString(uuid)), shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceUuids)
        shadowOf(adapter).setEnabled(false)
        val refused = call(BlePeripheralPlugin.ENABLE_BLUETOOTH)
        deliver(4, Activity.RESULT_CANCELED)
        // A cancelled result answers the enable call with false.
        assertEquals(listOf(false), refused.list)
    }

    @Test
    fun pendingResultWithoutRerunIsAnswered() {
        // Case one parks a call and delivers RESULT_CANCELED; case two parks no call and delivers
        // RESULT_OK. With no enable result pending, each case answers pendingCallResult directly
        // and leaves pendingCall as it was.
        val results = listOf(Activity.RESULT_CANCELED to MethodCall("x", null), Activity.RESULT_OK to null).map { (code, call) ->
            val replies = Replies().also { plugin.pendingCallResult = it }
            plugin.pendingCall = call
            deliver(4, code)
            assertNull(plugin.pendingCallResult)
            assertEquals(call, plugin.pendingCall)
            replies.list.single()
        }
        // A cancelled result answers false without re-running the call; OK with no call answers
        // true.
        assertEquals(listOf(false, true), results)
    }

    @Test
    fun failureAnswersFalseAndClearsAll() {
        // This enable result throws from success, to force the failure path.
        plugin.pendingEnableResult = object : MethodChannel.Result by Replies() {
            override fun success(result: Any?) = throw IllegalStateException("boom")
        }
        val pending = Replies().also { plugin.pendingCallResult = it }
        plugin.pendingCall = MethodCall("x", null)
        assertTrue(deliver(4, Activity.RESULT_OK))
        // The throw is caught and logged once, the parked start gets false, and all three fields
        // are cleared.
        assertEquals(listOf(false), pending.list)
        assertNull(plugin.pendingEnableResult ?: plugin.pendingCallResult ?: plugin.pendingCall)
        assertEquals("Error handling Bluetooth enable result: boom",
            ShadowLog.getLogsForTag("flutter_ble_peripheral").single().msg)
    }
}
