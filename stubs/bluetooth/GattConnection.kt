// Stand-in for the BLE library's connection: its content printer and its BluetoothGatt, both loosely typed.
package bluetooth

class GattConnection(val printer: Any?, val gatt: Any?)
