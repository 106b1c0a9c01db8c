// Stand-in for the compose runtime's observed scope map: the changed values and the callback they are handed to.
package cache

class ValueCacheEntry(
    val callback: (Any?) -> Unit,
) {
    val values = SlotSet()
}
