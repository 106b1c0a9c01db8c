/*
 * Checks that CoroutineBody, once built with a callback and an argument and invoked on a coroutine
 * scope, keeps calling the callback with that same argument object until its job is cancelled.
 */
package app.camera

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineBodyTest {
    @Test
    fun bodyRunsWithItsArgumentUntilCancelled() = runBlocking {
        val arg = F0.e_2()
        val seen = mutableListOf<F0.e_2>()
        val job = launch { CoroutineBody({ seen += it }, arg)(this) }
        while (seen.size < 2) yield()
        job.cancelAndJoin()
        // Takes the count after cancelAndJoin, then yields once more, to show that no further call
        // slips in after cancellation.
        val runs = seen.size
        yield()
        assertTrue(job.isCancelled)
        assertEquals(runs, seen.size)
        assertSame(arg, seen[0])
    }
}
