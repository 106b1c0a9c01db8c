/*
 * Checks two binary searches that return the index of a hit, or minus the insertion point minus
 * one on a miss. Their argument orders differ: array, size, value for longs, and size, value,
 * array for ints. Also checks three helpers that throw their named exception type carrying the
 * given message.
 */
package app.collection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArrayUtilsTest {
    @Test
    fun binarySearchLongsFindsOrGivesInsertionPoint() {
        val a = longArrayOf(1, 3, 5, 7)
        assertEquals(2, ArrayUtils.binarySearchLongs(a, 4, 5))
        // A missing 4 would insert at index 2, giving -2-1 = -3. With size 0, every search misses
        // at index 0 and gives -1.
        assertEquals(-3, ArrayUtils.binarySearchLongs(a, 4, 4))
        assertEquals(-1, ArrayUtils.binarySearchLongs(a, 0, 5))
    }

    @Test
    fun binarySearchIntsTakesSizeValueArray() {
        val a = intArrayOf(1, 3, 5, 7)
        assertEquals(2, ArrayUtils.binarySearchInts(4, 5, a))
        assertEquals(-5, ArrayUtils.binarySearchInts(4, 8, a))
        assertEquals(-1, ArrayUtils.binarySearchInts(0, 5, a))
    }

    @Test
    fun throwHelpersThrowTheirTypeWithTheMessage() {
        assertEquals("m", assertThrows(IllegalArgumentException::class.java) { ArrayUtils.throwIllegalArgument("m") }.message)
        assertEquals("m", assertThrows(IndexOutOfBoundsException::class.java) { ArrayUtils.throwIndexOutOfBounds("m") }.message)
        assertEquals("m", assertThrows(NoSuchElementException::class.java) { ArrayUtils.throwNoSuchElement("m") }.message)
    }
}
