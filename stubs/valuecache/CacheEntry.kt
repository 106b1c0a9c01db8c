// Stand-in for the compose runtime's observed scope map while it records reads: the current scope (key) and token (index), each scope's read values, and each value's scopes.
package valuecache

import valuecollections.ValueList

class CacheEntry(
    var key: Any?,
    var index: Int,
) {
    var values: ValueList? = null
    val map = HashMap<Any, ValueList>()
    val scopesByValue = HashMap<Any?, MutableSet<Any>>()

    fun add(value: Any?, index: Int, key: Any, list: ValueList) {
        if (list.put(value, index) != index) scopesByValue.getOrPut(value) { LinkedHashSet() }.add(key)
    }
}
