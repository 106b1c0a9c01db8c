// Stand-in for a size-tracking painter node: the latest measured size and the resolver it is handed to.
package drawing

import geometry.PackedSize
import statevalue.MutableStateValue

class SizeTracker(
    val sizeResolver: SizeResolver,
) {
    val sizeState = MutableStateValue(PackedSize(0x7FC000007FC00000L))

    fun interface SizeResolver {
        fun resolve(packedSize: Long): Any?
    }
}
