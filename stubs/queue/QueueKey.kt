// Stand-in for a library's queue key: equal to any key or item of the same key.
package queue

open class QueueKey(val key: Any?) {
    override fun equals(other: Any?) = other is QueueKey && other.key == key

    override fun hashCode() = key.hashCode()
}
