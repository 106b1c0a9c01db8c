// Stand-in for the lazy layout library's cached item content: key, last index and content.
package lazy

class CachedItemContent(@JvmField val key: Any?, @JvmField var index: Int) {
    @JvmField var content: Any? = null
}
