// Stand-in for the BLE library's table of standard GATT names, keyed by 16-bit id.
package gattnames

import java.util.UUID

object GattNames {
    private const val BASE_SUFFIX = "-0000-1000-8000-00805f9b34fb"

    @JvmStatic
    fun key(uuid: UUID): String? {
        val text = uuid.toString()
        return if (text.startsWith("0000") && text.endsWith(BASE_SUFFIX)) text.substring(4, 8) else null
    }

    @JvmField
    val services = mapOf("1800" to "Generic Access", "1801" to "Generic Attribute", "180a" to "Device Information", "180f" to "Battery Service")

    @JvmField
    val characteristics = mapOf("2a00" to "Device Name", "2a01" to "Appearance", "2a19" to "Battery Level", "2a29" to "Manufacturer Name String")

    @JvmField
    val descriptors = mapOf("2901" to "Characteristic User Description", "2902" to "Client Characteristic Configuration")
}
