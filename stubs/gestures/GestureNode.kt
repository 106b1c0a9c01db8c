// Stand-in for the gesture library's pointer input node: its optional event queue.
package gestures

import java.util.Queue

class GestureNode(@JvmField val events: Queue<Any?>?)
