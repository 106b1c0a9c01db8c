// Stand-in for the reactive BLE plugin's connection result: connected, or failed with a message.
package com.signify.hue.flutterreactiveble.ble

sealed class EstablishConnectionResult {
    data class EstablishedConnection(
        val deviceId: String,
    ) : EstablishConnectionResult()

    data class EstablishConnectionFailure(
        val deviceId: String,
        val errorMessage: String,
    ) : EstablishConnectionResult()
}
