// Stand-in for the gesture library's scrollable state: returns the amount consumed.
package gestures

interface ScrollTarget {
    fun scrollBy(delta: Float): Float
}
