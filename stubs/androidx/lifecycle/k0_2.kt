// Stand-in for the lifecycle library's saved-state handle: values by key.
package androidx.lifecycle

class k0_2 {
    val values = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    fun remove(key: String): Any? = values.remove(key)
}
