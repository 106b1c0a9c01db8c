// Stand-in for the BLE library's services-discovered event: the discovered services.
package gattevents

class ServicesDiscovered(val services: List<*>)
