/*
 * Drives ComposeLambda kind by kind against a recording ComposeContextImpl. Each case builds the
 * lambda with two captured values and invokes it with a context and a changed-flags int. Content
 * calls are checked through calls, screens entered through c.shown, and emitted nodes through
 * c.nodes. nextPass starts a fresh composition pass over the same context, which lets tests check
 * skipping and node reuse across passes.
 */
package app.state.live

import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.TransitionScope
import capture.CaptureManager
import coordinates.LayoutPosition
import draw.Fades
import geometry.OffsetValue
import gestures.GestureNode
import gestures.PressEvent
import gestures.ScrollTarget
import graphics.DrawSurface
import lambdas.ComposableBlock
import layout.MeasureOutcome
import layout.MeasureRule
import layout.SubcomposeScope
import layout.VisibilityState
import lazy.CachedItemContent
import lazy.ItemContentFactory
import lazy.LazyScopeImpl
import lazy.SaveableScope
import lazylayout.ItemProvider
import material.ScopeHolder
import material.StateOwner
import material.StyleProvider
import material.StyleSet
import menu.MenuContent
import menu.MenuScope
import modifier.EmptyModifier
import modifier.UiModifier
import navcompose.ComposeDestination
import navcompose.DialogDestination
import navigation.BackStackEntry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.HostView
import platform.NodeSnapshot
import platform.ToolbarHost
import popup.PopupLayoutPolicy
import popup.PopupView
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeUtils
import runtime.ValueHolder
import saveable.Registries
import semantics.SemanticsEntry
import state.ScreenState
import statevalue.MutableStateValue
import unit.ConstraintsValue
import java.util.ArrayDeque
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ComposeLambdaTest {
    private val c = ComposeContextImpl()
    private val calls = ArrayList<List<Any?>>()
    /**
     * f2 and f3 append their arguments to calls, so assertions can check both the order and the
     * values that content received.
     */
    private val f2 = fn2 { a, b -> calls.add(listOf(a, b)) }
    private val f3 = object : (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = calls.add(listOf(p1, p2, p3))
    }

    private fun fn2(f: (Any?, Any?) -> Any?) = object : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? = f(p1, p2)
    }

    /**
     * p1 defaults to the shared context and p2 to changed flags 0, the usual first-composition
     * call.
     */
    private fun run(kind: Int, a: Any?, b: Any?, p1: Any? = c, p2: Any? = 0) = ComposeLambda(kind, a, b).invoke(p1, p2)

    /**
     * Reduces each recorded screen to its name and the changed flags it received.
     */
    private fun shown() = c.shown.map { it.screen to it.changed }

    @Test
    fun drawKindDrawsPlacedNodesOnly() {
        val node = LayoutNode().apply { owner = HostView(); placed = true }
        val co = Coordinator(node)
        val surface = object : DrawSurface {}
        // The node is placed and owned by a HostView, so kind 0 draws the surface and does not
        // mark the layer draw as skipped.
        assertEquals(Unit, run(0, co, ActionLambda(co, 0), surface, null))
        assertEquals(listOf(surface to null), co.drawn)
        assertFalse(co.layerDrawSkipped)
        (node.owner as HostView).snapshotObserver.readsChanged()
        // Signalling changed reads through the owner's snapshot observer dirties the layer,
        // showing the draw ran under that observer.
        assertTrue(co.layerDirty)
        // A node with no owner and not placed skips the layer draw and never stores a surface.
        val unplaced = Coordinator(LayoutNode())
        run(0, unplaced, ActionLambda(unplaced, 0), surface, null)
        assertTrue(unplaced.layerDrawSkipped)
        assertNull(unplaced.drawSurface)
    }

    @Test
    fun forwardingKindsPassFreshFlags() {
        val view = HostView()
        // Every call passes flags 6, yet content sees fresh values. Kind 1 exposes view as the
        // AndroidCompositionLocals_androidKt local.
        run(1, view, fn2 { cc, _ -> calls.add(listOf((cc as ComposeContext).local(AndroidCompositionLocals_androidKt))) }, p2 = 6)
        run(2, EmptyModifier.INSTANCE, ComposableBlock(1, f2, true), p2 = 6)
        run(3, f2, f2, p2 = 6)
        run(10, listOf(1), setOf(2), p2 = 6)
        val scope = object : MenuScope {}
        run(12, object : MenuContent {
            override fun render(scope: MenuScope, c: ComposeContext, changed: Int) {
                calls.add(listOf(scope, changed))
            }
        }, scope, p2 = 6)
        run(13, scope, ComposableBlock(2, f3, true), p2 = 6)
        assertEquals(listOf(listOf(view), listOf(c, 0), listOf(c, 0), listOf(c, 0), listOf(scope, 1), listOf(scope, c, 0)), calls)
        // Expected flags go through ComposeUtils.updateFlags, so the comparison follows whatever
        // that function does to the literal values.
        assertEquals(listOf("ContentHost.show" to 49, "SlotLayout.place" to 7, "ListScreens.show" to 65, "Menus.show" to 385).map { (s, n) -> s to ComposeUtils.updateFlags(n) }, shown())
    }

    @Test
    fun floatKinds() {
        val owner = StateOwner(MutableStateValue() to MutableStateValue())
        val ref = Ref.FloatRef()
        // The Int 3 arrives as 3f in the first state and in ref, and 7.5f goes to the second
        // state.
        run(4, owner, ref, 3, 7.5f)
        assertEquals(listOf(3f, 7.5f, 3f), listOf((owner.state.first as MutableStateValue).value, (owner.state.second as MutableStateValue).value, ref.element))
        val progress = Ref.FloatRef().apply { element = 10f }
        // Kind 16 traced: the delta is 25 - 10 = 15. The target consumes 12, so progress becomes
        // 10 + 12 = 22.
        run(16, progress, object : ScrollTarget {
            override fun scrollBy(delta: Float) = if (delta == 15f) 12f else 0f
        }, 25f, 0f)
        assertEquals(22f, progress.element)
    }

    @Test
    fun styleKindSkipsWhenUnchangedAndKeepsItsBlock() {
        val lambda = ComposeLambda(5, StyleSet("red"), fn2 { cc, _ -> calls.add(listOf((cc as ComposeContext).local(StyleProvider))) })
        // The first composition with flags 0 runs the block, which reads "red" from StyleProvider.
        lambda(c, 0)
        c.nextPass()
        // Flags 2 with nothing invalidated skips the body, so calls gets no entry.
        lambda(c, 2)
        // After invalidation the same flags recompose, which gives the second "red".
        c.nextPass(invalidate = true)
        lambda(c, 2)
        assertEquals(listOf(listOf("red"), listOf("red")), calls)
        // Both recorded screens carry the identical block object, so the lambda does not rebuild
        // it between passes.
        assertSame(c.shown[0].args[1], c.shown[1].args[1])
    }

    @Test
    fun composableKindsSkipWhenUnchangedAndSkipping() {
        val entry = BackStackEntry(ComposeDestination { s, e, cc, n -> calls.add(listOf(s, e, cc, n)) })
        val box = c_2(SubcomposeScope(), 9L)
        val ts = object : TransitionScope {}
        val saveable = SaveableScope(ValueHolder(null))
        val scope = object : MenuScope {}
        val host = object : ToolbarHost {}
        val cases = listOf(
            ComposeLambda(6, f3, ScopeHolder("s")), ComposeLambda(9, DialogDestination(f3), entry),
            ComposeLambda(11, entry, ts), ComposeLambda(scope, host), ComposeLambda(17, ComposableBlock(0, f3, true), box),
            ComposeLambda(22, saveable, ComposableBlock(0, f3, true)),
        )
        // In a later pass with flags 2 and no invalidation, every case is skipped: no content call
        // and no screen.
        c.nextPass()
        cases.forEach { it(c, 2) }
        assertTrue(calls.isEmpty() && c.shown.isEmpty())
        // Flags 0 forces each case to run, inside a provided Registries value.
        c.provide(Registries, "registry") { cases.forEach { it(c, 0) } }
        // Some cases pass non-zero flags to their content (8 and 72), while the rest pass 0.
        assertEquals(listOf(listOf("s", c, 0), listOf(entry, c, 8), listOf(ts, entry, c, 72), listOf(box, c, 0), listOf(saveable, c, 0)), calls)
        assertEquals("registry", saveable.registryState.value)
        assertEquals(listOf("Menus.show" to 384, "ItemLambda.items" to 0), shown())
        // The two-argument ComposeLambda constructor records the Menus screen with host before
        // scope.
        assertEquals(listOf(host, scope), c.shown[1].args)
    }

    @Test
    fun reportKindReportsEntriesMissingFromTheSnapshot() {
        val manager = CaptureManager()
        val entry = SemanticsEntry(5)
        // The snapshot holds entry's id 5, so nothing is reported.
        run(7, NodeSnapshot(setOf(5)), manager, 2, entry)
        assertTrue(manager.reports.isEmpty())
        // Id 5 is missing from {1, 2}, so p1's 2 is reported with the entry and one Unit change is
        // recorded.
        run(7, NodeSnapshot(setOf(1, 2)), manager, 2, entry)
        assertEquals(listOf(2 to entry), manager.reports)
        assertEquals(Unit, manager.changes.single())
    }

    @Test
    fun popupKindCreatesOneNodeAndReusesIt() {
        val view = PopupView()
        fun pass(v: PopupView) {
            // The replace group key 77 becomes the created node's keyHash.
            c.startReplaceGroup(77)
            ComposeLambda(8, v, ValueHolder(f2))(c, 0)
            c.end(false)
        }
        pass(view)
        val node = c.nodes.single() as LayoutNode
        assertSame(PopupLayoutPolicy.INSTANCE, node.measureRule)
        // The node is created with the popup policy and the group's key.
        assertEquals(77, node.keyHash)
        val positioned = (node.modifier as UiModifier).elements[1] as a_2.OnPositioned
        // Before any positioning the node carries Alpha(0f) as its last modifier element.
        assertEquals(Fades.Alpha(0f), (node.modifier as UiModifier).elements.last())
        positioned.onPositioned(object : LayoutPosition {})
        // The key is altered so the next pass can show whether the node is rebuilt or reused.
        node.keyHash = -1
        c.nextPass()
        pass(view)
        assertSame(node, c.nodes.single())
        assertEquals(-1, node.keyHash)
        // The node is reused with keyHash left alone. Once positioned, the modifier ends in
        // Alpha(1f), and the content ran once per pass.
        assertEquals(listOf(positioned, Fades.Alpha(1f)), (node.modifier as UiModifier).elements.drop(1))
        assertEquals(2, calls.size)
        c.nextPass()
        // A different PopupView yields a new positioning callback on the same node.
        pass(PopupView())
        assertNotSame(positioned.block, ((node.modifier as UiModifier).elements[1] as a_2.OnPositioned).block)
    }

    @Test
    fun positionKindReportsAndOffersPresses() {
        val state = ScreenState()
        val pos = object : LayoutPosition {}
        val events = ArrayDeque<Any?>()
        // The position is stored, and with an event queue a PressEvent carrying the offset is
        // offered.
        run(15, state, GestureNode(events), pos, OffsetValue(42L))
        // A GestureNode with no queue still stores the position without throwing, and adds no
        // event.
        run(15, state, GestureNode(null), pos, OffsetValue(43L))
        assertSame(pos, state.position)
        assertEquals(listOf(PressEvent(42L)), events.toList())
    }

    @Test
    fun measureKinds() {
        val scope = SubcomposeScope()
        val rule = object : MeasureRule {
            override fun measure_3p2s80s(s: SubcomposeScope, measurables: List<*>, constraints: Long) =
                MeasureOutcome(constraints.toInt(), measurables.size)
        }
        // Kind 18 traced: the block emits nothing, so the rule sees 0 measurables and constraints
        // 9, giving MeasureOutcome(9, 0).
        assertEquals(MeasureOutcome(9, 0), run(18, rule, ComposableBlock(0, f3, true), scope, ConstraintsValue(9L)))
        assertEquals(9L, (calls.single()[0] as c_2).constraints)
        val factory = ItemContentFactory({ null }, null)
        // Returns 1 only when the lazy scope wraps the same SubcomposeScope, so MeasureOutcome(4,
        // 1) proves the wrapping.
        val measure = fn2 { s, cv -> MeasureOutcome(((cv as ConstraintsValue).packed).toInt(), if ((s as LazyScopeImpl).scope === scope) 1 else 0) }
        assertEquals(MeasureOutcome(4, 1), run(21, factory, measure, scope, ConstraintsValue(4L)))
        // f2 returns the Boolean from calls.add, which is not a MeasureOutcome, so the cast fails.
        assertTrue(runCatching { run(21, factory, f2, scope, ConstraintsValue(4L)) }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun visibilityKindDeactivatesHiddenContent() {
        val visible = ValueHolder(true)
        val content = fn2 { cc, _ ->
            (cc as ComposeContextImpl).startReusableNode()
            cc.createNode(NodeFactories.nodeConstructor)
            cc.end(true)
        }
        // Kind 19 composes its content only while the holder reads true.
        val lambda = ComposeLambda(19, VisibilityState(visible), content)
        lambda(c, 0)
        assertEquals(1, c.nodes.size)
        // Hiding the content removes its node in the next pass.
        visible.value = false
        c.nextPass()
        lambda(c, 0)
        assertTrue(c.nodes.isEmpty())
    }

    @Test
    fun lazyItemKindFindsMovedKeys() {
        val keys = listOf("a", "b", "c")
        val provider = object : ItemProvider {
            override val keyIndexMap: List<Any?> = keys
            override fun getItemCount() = keys.size
            override fun getKey(index: Int): Any = keys[index]
        }
        val factory = ItemContentFactory({ provider }, "holder")
        val moved = CachedItemContent("b", 4).apply { content = "x" }
        // The cached index 4 is stale; key "b" is found at 1, so the index is corrected and the
        // item is shown with 1.
        run(20, factory, moved)
        assertEquals(1, moved.index)
        assertEquals(listOf(provider, "holder", 1, "b"), c.shown.single().args)
        c.nextPass()
        val gone = CachedItemContent("z", 2)
        // Key "z" is absent from the provider, so the index stays 2 and no screen is shown. Moved,
        // not composed in this pass, ends with null content.
        run(20, factory, gone)
        assertEquals(2, gone.index)
        assertEquals(1, c.shown.size)
        assertNull(moved.content)
    }
}
