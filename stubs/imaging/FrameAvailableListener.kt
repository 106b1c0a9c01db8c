// Stand-in for an image reader's frame listener.
package imaging

interface FrameAvailableListener {
    fun onFrameAvailable(reader: FrameReader)
}
