// Stand-in for a reference-counted cached value: release(code) records the code it was released with.
package valuecache

class CacheValue {
    val releaseCodes = ArrayList<Int>()

    fun release(code: Int) {
        releaseCodes.add(code)
    }
}
