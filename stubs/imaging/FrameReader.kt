// Stand-in for an image reader: hands out the latest queued frame, at most maxImages at once.
package imaging

open class FrameReader(private val maxImages: Int) {
    private val queued = ArrayDeque<Any>()
    private var acquired = 0

    fun queue(frame: Any) {
        queued.addLast(frame)
    }

    fun acquireLatestImage(): Any? {
        if (queued.isEmpty()) return null
        check(acquired < maxImages) { "maxImages ($maxImages) has already been acquired" }
        val latest = queued.last()
        queued.clear()
        // Only ever rises: Android's ImageReader frees a slot when an acquired image is closed.
        acquired++
        return latest
    }
}
