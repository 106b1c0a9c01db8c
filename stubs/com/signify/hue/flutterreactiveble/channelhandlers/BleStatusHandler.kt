// Stand-in for the reactive BLE plugin's status stream: a(handler, tick) reads the adapter's status and sends it to the listener.
package com.signify.hue.flutterreactiveble.channelhandlers

import android.bluetooth.BluetoothManager
import android.content.Context
import io.flutter.plugin.common.EventChannel

class BleStatusHandler(
    private val context: Context,
) : EventChannel.StreamHandler {
    var sink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        sink = events
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }

    fun currentStatus(): Int {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        // Only three statuses come out here, while the plugin also reports a missing permission
        // and disabled location services.
        return when {
            adapter == null -> UNSUPPORTED
            !adapter.isEnabled -> POWERED_OFF
            else -> READY
        }
    }

    companion object {
        const val UNSUPPORTED = 1
        const val POWERED_OFF = 3
        const val READY = 5

        @JvmStatic
        fun a(handler: BleStatusHandler, tick: Long): Any {
            val status = handler.currentStatus()
            handler.sink?.success(status)
            return status
        }
    }
}
