// Stand-in for the camera library's zero-shutter-lag ring buffer: keeps the newest frames up to its capacity.
package capture

class FrameBuffer(private val capacity: Int) {
    val frames = ArrayDeque<Any>()

    fun enqueue(frame: Any) {
        if (frames.size == capacity) frames.removeFirst()
        frames.addLast(frame)
    }
}
