// Stand-in for the host that shows the soft keyboard: counts the times it was asked to hide it.
package input

class KeyboardHost {
    var hideCount = 0
        private set

    fun hide() {
        hideCount++
    }
}
