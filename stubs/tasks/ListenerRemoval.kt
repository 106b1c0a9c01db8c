// Stand-in for the camera library's kind-numbered runnable: kind 29 removes the result listener from its control.
package tasks

import capture.CaptureControl
import capture.CaptureResultListener

class ListenerRemoval(private val kind: Int, private val control: CaptureControl, private val listener: CaptureResultListener) : Runnable {
    override fun run() {
        check(kind == 29) { "ListenerRemoval kind $kind does not run" }
        control.removeResultListener(listener)
    }
}
