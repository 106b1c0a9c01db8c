/*
 * Holds a 128-bit identifier as two longs, ordered by unsigned comparison and printed in the
 * 36-character dashed hex form.
 */
package app.uuid

import common.HexWriter
import java.io.Serializable

public class Uuid(public val mostSigBits: Long, public val leastSigBits: Long) :
    Comparable<Uuid>, Serializable {
    // Both halves are compared as unsigned values.
    override fun compareTo(other: Uuid): Int {
        // Example: a mostSigBits of -1 sorts after one of 1 here, because as an unsigned value it
        // is the largest.
        return when {
            mostSigBits != other.mostSigBits -> mostSigBits.toULong().compareTo(other.mostSigBits.toULong())

            else -> leastSigBits.toULong().compareTo(other.leastSigBits.toULong())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false

        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // Equal halves give an equal xor, which keeps hashCode consistent with equals.
        return (mostSigBits xor leastSigBits).hashCode()
    }

    override fun toString(): String {
        // Hex writes start at offsets 0, 9, 14, 19 and 24, leaving dashes at 8, 13, 18 and 23 for
        // the 8-4-4-4-12 grouping.
        val buf = ByteArray(36)

        HexWriter.writeHex(mostSigBits, buf, 0, 0, 4)
        buf[8] = '-'.code.toByte()

        HexWriter.writeHex(mostSigBits, buf, 9, 4, 6)
        buf[13] = '-'.code.toByte()

        HexWriter.writeHex(mostSigBits, buf, 14, 6, 8)
        buf[18] = '-'.code.toByte()

        HexWriter.writeHex(leastSigBits, buf, 19, 0, 2)
        buf[23] = '-'.code.toByte()

        HexWriter.writeHex(leastSigBits, buf, 24, 2, 8)

        return String(buf, Charsets.UTF_8)
    }

    public companion object {
        public val NIL: Uuid = Uuid(0, 0)
    }
}
