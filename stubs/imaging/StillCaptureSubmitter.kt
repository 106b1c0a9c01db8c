// Stand-in for the camera library's still capture submitter: holds the submitted capture callbacks.
package imaging

import capture.CompleterCallback

class StillCaptureSubmitter {
    val submitted = ArrayList<CompleterCallback>()

    fun submit(callback: CompleterCallback) {
        submitted.add(callback)
    }
}
