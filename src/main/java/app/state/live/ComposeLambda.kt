/*
 * Runs one of twenty-three two-argument bodies chosen by kind, using first and second as captured
 * values and p1 and p2 as call arguments, each cast to the type that branch expects. Most branches
 * treat p1 as the composition context and p2 as change flags, and several of them skip the whole
 * group when masked flags equal 2 and the composer is skipping. Other branches draw a coordinator,
 * push float pairs, report semantic entries, forward positions or measure. Kinds 18 and 21 return
 * a measure result and every other branch returns Unit. Kind 18 builds a kind 17 instance as its
 * subcomposed content, so those two branches work as a pair.
 */
package app.state.live

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.TransitionScope
import capture.CaptureManager
import content.ContentHost
import coordinates.LayoutPosition
import draw.Fades
import effects.EffectLambda
import geometry.OffsetValue
import gestures.GestureNode
import gestures.PressEvent
import gestures.ScrollTarget
import graphics.DrawSurface
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import layer.DrawLayer
import layout.MeasureOutcome
import layout.MeasureRule
import layout.SubcomposeScope
import layout.VisibilityState
import lazy.CachedItemContent
import lazy.ItemContentFactory
import lazy.LazyItems
import lazy.LazyScopeImpl
import lazy.SaveableScope
import lazylayout.ItemProvider
import material.ScopeHolder
import material.SlotLambda
import material.SlotLayout
import material.StateOwner
import material.StyleProvider
import material.StyleSet
import menu.MenuContent
import menu.MenuScope
import menu.Menus
import modifier.ComposedModifiers
import modifier.EmptyModifier
import modifier.UiModifier
import navcompose.ComposeDestination
import navcompose.DialogDestination
import navigation.BackStackEntry
import platform.HostView
import platform.NodeSnapshot
import platform.ToolbarHost
import popup.PopupDefaults
import popup.PopupLambda
import popup.PopupLayoutPolicy
import popup.PopupView
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeUtils
import runtime.FloatCell
import runtime.Marker
import runtime.Markers
import runtime.ValueHolder
import saveable.Registries
import semantics.SemanticsEntry
import semantics.SemanticsModifiers
import state.ScreenState
import ui.ListScreens
import ui.PositionCallbacks
import unit.ConstraintsValue
import widgets.ItemLambda

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Two-argument lambda whose body is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value outside 0 to 21 runs the saveable-scope branch.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, extra: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 14, the branch that shows the menu scope with an item lambda built from the
     * toolbar host.
     */
    constructor(menuScope: MenuScope, toolbarHost: ToolbarHost) : super(2) {
        this.kind = 14
        this.first = menuScope
        this.second = toolbarHost
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel that rememberedValue returns when nothing is stored yet; branches 8 and 20
        // compare against it to create and store a value the first time.
        val empty: Marker = Markers.EMPTY
        // Only branch 20 clears this, when the item's key no longer maps to any index.
        var available = true
        val done = Unit
        when (kind) {
            0 -> {
                val surface = p1 as DrawSurface
                val drawLayer = p2 as DrawLayer?
                val coordinator = first as Coordinator
                val layoutNode = coordinator.layoutNode
                // An unplaced node is not drawn, and the flag records the skip. Surface and layer
                // are stored before observeReads runs the action, because an ActionLambda of kind
                // 0 reads drawSurface with a non-null assertion and would throw otherwise; its
                // reads are tracked under the coordinator with onLayerCommit.
                if (layoutNode.isPlaced()) {
                    coordinator.drawSurface = surface
                    coordinator.drawLayer = drawLayer
                    val snapshotObserver = (Owners.requireOwner(layoutNode) as HostView).snapshotObserver
                    snapshotObserver.observeReads(coordinator, CoordinatorCallbacks.onLayerCommit, second as ActionLambda)
                    coordinator.layerDrawSkipped = false
                } else {
                    coordinator.layerDrawSkipped = true
                }
                return done
            }
            1 -> {
                // Branches 1, 2, 3, 10, 12 and 13 pass the captured values straight to a
                // composable with adjusted flags; p2 must still be a Number but its value is not
                // used.
                val composer = p1 as ComposeContext
                (p2 as Number).toInt()
                AndroidCompositionLocals_androidKt.a(first as HostView, second as (Any?, Any?) -> Any?, composer, ComposeUtils.updateFlags(1))
                return done
            }
            2 -> {
                val composer = p1 as ComposeContext
                (p2 as Number).toInt()
                ContentHost.show(first as UiModifier, second as ComposableBlock, composer, ComposeUtils.updateFlags(49))
                return done
            }
            3 -> {
                val composer = p1 as ComposeContext
                (p2 as Number).toInt()
                SlotLayout.place(first as (Any?, Any?) -> Any?, second as (Any?, Any?) -> Any?, composer, ComposeUtils.updateFlags(7))
                return done
            }
            4 -> {
                // Both floats go into the state's cells in order, and the first is also written to
                // the captured FloatRef, so the caller can read the last first value.
                val firstValue = (p1 as Number).toFloat()
                val secondValue = (p2 as Number).toFloat()
                val state = (first as StateOwner).state
                (state.first as FloatCell).setFloat(firstValue)
                (state.second as FloatCell).setFloat(secondValue)
                (second as Ref.FloatRef).element = firstValue
                return done
            }
            5 -> {
                val composer = p1 as ComposeContext
                // When p2 masked by 0xb equals 2 and the composer is skipping, the group is
                // skipped. Otherwise the primary style is provided to a remembered SlotLambda that
                // wraps second.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                StyleProvider.provide(
                    (first as StyleSet).primary,
                    ComposableLambdas.remember(181426554, composer, SlotLambda(second as (Any?, Any?) -> Any?, 5, 0)),
                    composer,
                    48
                )
                return done
            }
            6 -> {
                // Same skip check as kind 5; otherwise first is invoked with the holder's scope as
                // its first argument.
                val composer = p1 as ComposeContext
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                (first as (Any?, Any?, Any?) -> Any?).invoke((second as ScopeHolder).scope, composer, 0)
                return done
            }
            7 -> {
                val index = (p1 as Number).toInt()
                val entry = p2 as SemanticsEntry
                val manager = second as CaptureManager
                // Only entries whose id is absent from the snapshot are reported, and each report
                // is followed by one Unit offered on the manager's changes; entries already
                // present do nothing.
                if (!(first as NodeSnapshot).ids.contains(entry.id)) {
                    manager.report(index, entry)
                    manager.changes.offer(done)
                }
                return done
            }
            8 -> {
                val composer = p1 as ComposeContext
                val flags = (p2 as Number).toInt()
                val popupView = first as PopupView
                // changed is true unless the flags' low two bits equal 2; shouldExecute combines
                // it with the lowest bit to decide whether the popup composes or skips to its
                // group end.
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldExecute(force, changed)) {
                    var semanticsBlock = impl.rememberedValue()
                    if (semanticsBlock === empty) {
                        semanticsBlock = PopupDefaults.semanticsBlock
                        impl.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier = SemanticsModifiers.apply(EmptyModifier.INSTANCE, false, semanticsBlock as Function1<Any?, Any?>)
                    val viewChanged = impl.changedInstance(popupView)
                    var positionBlock = impl.rememberedValue()
                    // The position block is rebuilt whenever a different PopupView instance
                    // arrives, so it never captures a stale view.
                    if (viewChanged || positionBlock === empty) {
                        positionBlock = PopupLambda(popupView, 1)
                        impl.updateRememberedValue(positionBlock)
                    }
                    // The alpha argument is 1.0 when the view can calculate its position and 0.0
                    // otherwise.
                    val modifier = Fades.withAlpha(
                        androidx.compose.ui.layout.a_2.e(semanticsModifier, positionBlock as Function1<Any?, Any?>),
                        if (popupView.canCalculatePosition) 1.0f else 0.0f
                    )
                    val content = (second as ValueHolder).value as (Any?, Any?) -> Any?
                    var measureRule = impl.rememberedValue()
                    if (measureRule === empty) {
                        measureRule = PopupLayoutPolicy.INSTANCE
                        impl.updateRememberedValue(measureRule)
                    }
                    val rule = measureRule as MeasureRule
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = ComposedModifiers.materialize(impl, modifier)
                    val nodeConstructor = NodeFactories.nodeConstructor
                    // Emits the layout node: a new one is created while inserting, otherwise the
                    // existing one is reused. The measure rule, scope values, key hash and
                    // materialized modifier are set before the content composes inside it, and
                    // end(true) closes the node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.setProperty(impl, NodeFactories.setMeasureRule, rule)
                    ComposeUtils.setProperty(impl, NodeFactories.setScopeValues, localMap)
                    val setKeyHash = NodeFactories.setKeyHash
                    // The key hash is written only on insert or when the stored value differs from
                    // it.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        com.stripe.android.b_2.t(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeUtils.setProperty(impl, NodeFactories.setModifier, materialized)
                    content.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }
            9 -> {
                // Same skip check as kind 5; otherwise the dialog destination's content composes
                // with the back stack entry.
                val composer = p1 as ComposeContext
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                (first as DialogDestination).content.invoke(second as BackStackEntry, composer, 8)
                return done
            }
            10 -> {
                val composer = p1 as ComposeContext
                (p2 as Number).toInt()
                ListScreens.show(first as List<*>, second as Collection<*>, composer, ComposeUtils.updateFlags(65))
                return done
            }
            11 -> {
                val composer = p1 as ComposeContext
                val flags = (p2 as Number).toInt()
                val entry = first as BackStackEntry
                // Same skip check as kind 5; otherwise the entry's destination, cast to
                // ComposeDestination, composes with the transition scope and the entry itself.
                if ((flags and 0xb) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                (entry.destination as ComposeDestination).content.invoke(second as TransitionScope, entry, composer, 72)
                return done
            }
            12 -> {
                val composer = p1 as ComposeContext
                (p2 as Number).toInt()
                (first as MenuContent).render(second as MenuScope, composer, ComposeUtils.updateFlags(1))
                return done
            }
            13 -> {
                val composer = p1 as ComposeContext
                (p2 as Number).toInt()
                Menus.show(first as MenuScope, second as ComposableBlock, composer, ComposeUtils.updateFlags(385))
                return done
            }
            14 -> {
                val composer = p1 as ComposeContext
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                val scope = first as MenuScope
                // Shows the menu with a kind 5 ItemLambda, created under a fixed key, that
                // captures the toolbar host and the scope.
                Menus.show(
                    scope,
                    ComposableLambdas.create(1156688164, composer, ItemLambda(5, second as ToolbarHost, scope)),
                    composer,
                    384
                )
                return done
            }
            15 -> {
                val position = p1 as LayoutPosition
                val offset = (p2 as OffsetValue).packed
                // The position reaches the screen state first; the press event with the packed
                // offset is offered only when the gesture node has an events queue, and is dropped
                // otherwise.
                PositionCallbacks.onPositioned(first as ScreenState, position)
                val events = (second as GestureNode).events
                if (events != null) {
                    events.offer(PressEvent(offset))
                }
                return done
            }
            16 -> {
                val newValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val progress = first as Ref.FloatRef
                val current = progress.element
                // Scrolls by the distance from the last recorded value and adds only what scrollBy
                // returns. Example: element 10 and newValue 25 call scrollBy(15); if that returns
                // 12, element becomes 22 and a repeated 25 asks for 3. p2 is not used.
                progress.element = (second as ScrollTarget).scrollBy(newValue - current) + current
                return done
            }
            17 -> {
                // Content built by kind 18: after the usual skip check, the captured block
                // composes with the box scope as its receiver.
                val composer = p1 as ComposeContext
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                (first as ComposableBlock).invoke(second as androidx.compose.foundation.layout.c_2, composer, 0)
                return done
            }
            18 -> {
                val scope = p1 as SubcomposeScope
                val constraints = (p2 as ConstraintsValue).packed
                // The box scope is built from this scope and the constraints before
                // subcomposition. The subcomposed list and the same constraints then go to the
                // captured measure rule, whose result is returned.
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                val content = ComposeLambda(17, second as ComposableBlock, boxScope)
                val list = scope.subcompose(ComposableBlock(-1945019079, content, true), done)
                return (first as MeasureRule).measure_3p2s80s(scope, list, constraints)
            }
            19 -> {
                val composer = p1 as ComposeContext
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val force = flags and 1
                val impl = composer as ComposeContextImpl
                if (impl.shouldExecute(force, changed)) {
                    val visible = (first as VisibilityState).visible.value as Boolean
                    val content = second as (Any?, Any?) -> Any?
                    impl.startReusableGroup(visible)
                    val groupChanged = impl.changedBoolean(visible)
                    if (visible) {
                        content.invoke(impl, 0)
                    } else {
                        impl.deactivateToEndGroup(groupChanged)
                    }
                    impl.endReusableGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                return done
            }
            20 -> {
                val composer = p1 as ComposeContext
                val flags = (p2 as Number).toInt()
                val factory = first as ItemContentFactory
                val cached = second as CachedItemContent
                val key = cached.key
                if ((flags and 3) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                // The provider is fetched again on each composition, so item count and keys come
                // from its current state.
                val provider = factory.itemProvider.invoke() as ItemProvider
                var index = cached.index
                // The cached index is stale when the key moved; look it up again.
                if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                    // Example: cached index 4 with key "b" while getKey(4) now returns "c";
                    // keyIndexMap finds "b" at 2 and cached.index becomes 2. If the key is
                    // missing, index is -1 and cached.index stays 4.
                    index = provider.keyIndexMap.indexOf(key)
                    if (index != -1) {
                        cached.index = index
                    }
                }
                if (index == -1) {
                    available = false
                }
                val impl = composer as ComposeContextImpl
                // The reusable group is keyed by available, so an item whose key vanished
                // deactivates its content instead of composing with index -1.
                impl.startReusableGroup(available)
                val groupChanged = impl.changedBoolean(available)
                impl.startReplaceGroup(-869707859)
                if (available) {
                    impl.startReplaceGroup(-2120167269)
                    LazyItems.itemContent(provider, factory.stateHolder, index, key, impl, 0)
                    impl.end(false)
                } else {
                    impl.deactivateToEndGroup(groupChanged)
                }
                impl.end(false)
                impl.endReusableGroup()
                // The effect is rebuilt when a different cached instance arrives, then registered
                // as a disposable effect keyed by the item key.
                val cachedChanged = impl.changedInstance(cached)
                var effect = impl.rememberedValue()
                if (cachedChanged || effect === empty) {
                    effect = EffectLambda(15, cached)
                    impl.updateRememberedValue(effect)
                }
                ComposeUtils.disposableEffect(key, effect as Function1<Any?, Any?>, impl)
                return done
            }
            21 -> {
                val scope = p1 as SubcomposeScope
                val constraints = (p2 as ConstraintsValue).packed
                // Wraps the factory and scope in a LazyScopeImpl and passes it, with the
                // constraints wrapped again, to the captured measure function; the result is cast
                // to MeasureOutcome.
                val lazyScope = LazyScopeImpl(first as ItemContentFactory, scope)
                return (second as (Any?, Any?) -> Any?).invoke(lazyScope, ConstraintsValue(constraints)) as MeasureOutcome
            }
            else -> {
                val composer = p1 as ComposeContext
                val flags = (p2 as Number).toInt()
                val saveableScope = first as SaveableScope
                if ((flags and 3) == 2) {
                    val impl = composer as ComposeContextImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return done
                    }
                }
                // The current registry goes into the scope's state before the content runs, so the
                // content sees this composition's registry.
                val registry = Registries.current(composer)
                saveableScope.registryState.value = registry
                (second as ComposableBlock).invoke(saveableScope, composer, 0)
                return done
            }
        }
    }
}
