/*
 * Tests ActionLambda. Kind 0 draws the coordinator's stored surface, and other kinds mark the
 * layer of the coordinator that wraps this one as dirty.
 */
package app.state.live

import graphics.DrawSurface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    @Test
    fun kindZeroDrawsTheStoredSurface() {
        val co = Coordinator(LayoutNode())
        val surface = object : DrawSurface {}
        co.drawSurface = surface
        // Kind 0 returns Unit and records one draw of the stored surface, paired with null.
        assertEquals(Unit, ActionLambda(co, 0).invoke())
        assertEquals(listOf(surface to null), co.drawn)
    }

    @Test(expected = NullPointerException::class)
    fun kindZeroWithoutSurfaceThrows() {
        // With no drawSurface set, kind 0 throws NullPointerException.
        ActionLambda(Coordinator(LayoutNode()), 0).invoke()
    }

    @Test
    fun otherKindsInvalidateTheParentLayerOnly() {
        val child = Coordinator(LayoutNode())
        val parent = Coordinator(LayoutNode(), wrapped = child)
        // The child has no layer flag of its own here; invoking it sets layerDirty on parent,
        // whose wrapped is child. Invoking parent, which nothing wraps, must complete without
        // throwing.
        assertEquals(Unit, ActionLambda(child, 1).invoke())
        assertTrue(parent.layerDirty)
        ActionLambda(parent, 1).invoke()
    }
}
