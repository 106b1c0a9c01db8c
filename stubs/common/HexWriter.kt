// Stand-in for the runtime's hex formatting helper: only the member Uuid calls.
package common

object HexWriter {
    private const val DIGITS = "0123456789abcdef"

    /** Writes bytes [fromByte, toByte) of [value] (byte 0 the most significant) as two lower-case hex digits each. */
    @JvmStatic
    fun writeHex(value: Long, dest: ByteArray, destOffset: Int, fromByte: Int, toByte: Int) {
        var at = destOffset
        for (i in fromByte until toByte) {
            val b = (value ushr (56 - 8 * i)).toInt() and 0xff
            dest[at++] = DIGITS[b ushr 4].code.toByte()
            dest[at++] = DIGITS[b and 0xf].code.toByte()
        }
    }
}
