// Stand-in for the BLE library's log formatter of addresses and UUIDs.
package gattlog

import java.util.UUID

object GattFormat {
    @JvmStatic
    fun address(address: String): String = "MAC='$address'"

    @JvmStatic
    fun uuid(uuid: UUID): String = uuid.toString()
}
