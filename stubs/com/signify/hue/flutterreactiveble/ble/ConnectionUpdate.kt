// Stand-in for the reactive BLE plugin's connection update: a device and its connection state.
package com.signify.hue.flutterreactiveble.ble

data class ConnectionUpdate(
    val deviceId: String,
    val connectionState: Int,
)
