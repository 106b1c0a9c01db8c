/*
 * Tests Uuid. toString matches java.util.UUID's dashed hex, ordering compares both 64-bit halves
 * as unsigned numbers, and equality uses both halves.
 */
package app.uuid

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UuidTest {
    @Test
    fun toStringIsTheDashedHexForm() {
        val u = UUID.fromString("123e4567-e89b-12d3-a456-426614174000")
        assertEquals(u.toString(), Uuid(u.mostSignificantBits, u.leastSignificantBits).toString())
        assertEquals("00000000-0000-0000-0000-000000000000", Uuid.NIL.toString())
    }

    @Test
    fun compareToIsUnsignedOnBothHalves() {
        // As unsigned, -1 is the largest 64-bit value, so it outranks 1.
        assertTrue(Uuid(-1, 0) > Uuid(1, 0))
        // With equal high halves, the low halves decide, again unsigned.
        assertTrue(Uuid(5, -1) > Uuid(5, 1))
        assertEquals(0, Uuid(5, 1).compareTo(Uuid(5, 1)))
    }

    @Test
    fun equalityUsesBothHalves() {
        assertEquals(Uuid(1, 2), Uuid(1, 2))
        assertNotEquals(Uuid(1, 2), Uuid(1, 3))
        // Pins the hash for these halves; changing hashCode breaks this exact value.
        assertEquals(3, Uuid(1, 2).hashCode())
    }
}
