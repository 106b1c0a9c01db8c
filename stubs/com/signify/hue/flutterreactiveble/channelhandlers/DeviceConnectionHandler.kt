// Stand-in for the reactive BLE plugin's connection stream: b(handler, update) sends the update to the listener.
package com.signify.hue.flutterreactiveble.channelhandlers

import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate
import io.flutter.plugin.common.EventChannel

class DeviceConnectionHandler : EventChannel.StreamHandler {
    var sink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        sink = events
    }

    override fun onCancel(arguments: Any?) {
        sink = null
    }

    companion object {
        @JvmStatic
        fun b(handler: DeviceConnectionHandler, update: ConnectionUpdate): Any {
            handler.sink?.success(update)
            return Unit
        }
    }
}
