// Stand-in for the UI toolkit's host view seen by content capture: a capture switch and its semantics tree.
package capture

class CaptureView(var root: SemanticsNode) {
    var captureEnabled = false
        private set
    val semanticsOwner = this

    fun setCaptureEnabled(enabled: Boolean) {
        captureEnabled = enabled
    }

    fun rootNode(): SemanticsNode = root
}
