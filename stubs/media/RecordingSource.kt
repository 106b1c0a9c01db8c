// Stand-in for the video library's recording source: streams until stopped.
package media

class RecordingSource {
    var streaming = true
        private set

    fun stop() {
        streaming = false
    }
}
