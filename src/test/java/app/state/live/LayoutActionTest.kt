/*
 * Tests that LayoutAction continues a hit-test walk through linked ModifierNode chains into the
 * wrapped coordinator, adding matching nodes to HitResults.
 */
package app.state.live

import modifier.ModifierNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutActionTest {
    /**
     * Links each node to the next one through next.
     */
    private fun chain(vararg kinds: Int): List<ModifierNode> =
        kinds.map { ModifierNode(it) }.also { it.zipWithNext { a, b -> a.next = b } }

    @Test
    fun continuesFromTheNextMatchingNodeThenIntoTheWrappedCoordinator() {
        val (a, b, c) = chain(1, 2, 1)
        val (head, d) = chain(0, 3)
        val inner = Coordinator(LayoutNode(), head)
        val outer = Coordinator(LayoutNode(), null, inner)
        val results = HitResults()
        val source = object : HitTestSource {
            override fun entityType() = 1
        }
        // Starting from a with entity type 1, b (kind 2) and head (kind 0) are passed over, while
        // c and then inner's d are added.
        LayoutAction(outer, a, source, 42L, results, 1, true, 0f, false).invoke()
        assertEquals(listOf(c, d), results)
    }
}
