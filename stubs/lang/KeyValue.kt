// Stand-in name for the support library's key/value pair: Kotlin's Pair.
package lang

typealias KeyValue<K, V> = Pair<K, V>
