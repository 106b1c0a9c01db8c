package app.collection

object ArrayUtils {
    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_OBJECTS = arrayOf<Any>()

    fun throwIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    fun throwIndexOutOfBounds(message: String): Nothing {
        throw IndexOutOfBoundsException(message)
    }

    fun throwNoSuchElement(message: String): Nothing {
        throw NoSuchElementException(message)
    }

    /** Returns the index of [value] in the first [size] elements, or the inverted insertion point. */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        // The first size elements must be sorted ascending; elements past size are never read.
        var high = size - 1
        var low = 0
        while (low <= high) {
            // ushr keeps the midpoint correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue <= value) {
                return mid
            } else {
                high = mid - 1
            }
        }
        // For example, a missing value that belongs at index 2 yields -3, and size 0 yields -1.
        // inv() recovers the point.
        return low.inv()
    }

    /** Returns the index of [value] in the first [size] elements, or the inverted insertion point. */
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue <= value) {
                return mid
            } else {
                high = mid - 1
            }
        }
        return low.inv()
    }
}
