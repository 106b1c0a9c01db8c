// Stand-in for the compose geometry size: width and height as floats packed in one Long (width in the high 32 bits).
package geometry

class PackedSize(
    val packedValue: Long,
) {
    constructor(width: Float, height: Float) :
        this((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))

    companion object {
        @JvmStatic
        fun isEmpty(packedValue: Long): Boolean =
            Float.fromBits((packedValue ushr 32).toInt()) <= 0f || Float.fromBits(packedValue.toInt()) <= 0f
    }
}
