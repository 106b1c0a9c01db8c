// Stand-in for the BLE library's kind-numbered holder of a device id.
package D3

class h_2(@JvmField val w: Any?)
