// Stand-in for the BLE library's characteristic property formatter: property bits to their names.
package gattlog

import android.bluetooth.BluetoothGattCharacteristic as C

class PropertyFormatter {
    fun format(properties: Int): String =
        NAMES.filter { (bit, _) -> properties and bit != 0 }.joinToString(" ", "[ ", " ]") { it.second }

    private companion object {
        val NAMES = listOf(
            C.PROPERTY_BROADCAST to "BROADCAST", C.PROPERTY_READ to "READ",
            C.PROPERTY_WRITE_NO_RESPONSE to "WRITE_NO_RESPONSE", C.PROPERTY_WRITE to "WRITE",
            C.PROPERTY_NOTIFY to "NOTIFY", C.PROPERTY_INDICATE to "INDICATE",
            C.PROPERTY_SIGNED_WRITE to "SIGNED_WRITE", C.PROPERTY_EXTENDED_PROPS to "EXTENDED_PROPS",
        )
    }
}
