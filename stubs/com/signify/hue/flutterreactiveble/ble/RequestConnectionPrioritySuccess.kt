// Stand-in for the reactive BLE plugin's connection-priority result.
package com.signify.hue.flutterreactiveble.ble

data class RequestConnectionPrioritySuccess(val deviceId: String)
