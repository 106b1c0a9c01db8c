/*
 * Exercises SwitchFunction, a function object built from an integer kind and a target, whose
 * invoke applies one kind-specific step to a single input. The steps covered include building
 * serial descriptors, filing nodes, setting state, shutting down a recomposer, handing out cached
 * values, formatting edit commands, BLE helpers and JSON field reads. Each test builds a target,
 * sends inputs through the call helper, and then checks the returned value or the target's state.
 * Robolectric runs the tests so the Android and Flutter types used as targets and sinks can be
 * built off-device, and no state is shared between tests.
 */
package app.dispatch

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.maps.parcel.CaptchaState
import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult
import com.signify.hue.flutterreactiveble.channelhandlers.BleStatusHandler
import com.signify.hue.flutterreactiveble.channelhandlers.DeviceConnectionHandler
import com.stripe.android.StripePaymentController
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.hcaptcha.HCaptchaException
import consumers.ValueConsumer
import editcommands.CommitTextCommand
import editcommands.DeleteAllCommand
import editcommands.EditCommand
import editcommands.FinishComposingTextCommand
import editcommands.SetComposingTextCommand
import editcommands.SetSelectionCommand
import fragmentstates.FragmentState
import interruption.Interruption
import interruptioncontrol.InterruptionController
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.Job
import nodes.Node
import nodetree.NodeHolder
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PlaybackController
import recomposition.Recomposer
import recomposition.RecomposerState
import recomposition.ValueSink
import resultcache.ResultHolder
import resultcache.ResultSource
import serialdescriptors.SerialDescriptorBuilder
import serialdescriptors.SerialDescriptorElements
import serialdescriptors.SerialKinds
import serialinternals.PrimitiveSerialKinds
import statevalue.MutableStateValue
import textediting.EditContext
import textfield.TextFieldHolder
import valuecache.CacheEntry
import valuecache.CacheValue
import valuecache.ValueCache
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class SwitchFunctionTest {
    /**
     * Shape is an empty class, used only so that its name appears in the polymorphic serial name.
     */
    class Shape

    /**
     * call builds a new SwitchFunction for every invocation, so no state carries over between
     * calls; the result is whatever invoke returns, Unit included.
     */
    private fun call(kind: Int, target: Any?, input: Any?) = SwitchFunction(kind, target).invoke(input)

    /**
     * Sink records every success event in order and drops errors, so a test can compare the full
     * list of events a handler emitted.
     */
    private class Sink(val events: MutableList<Any?> = ArrayList()) : EventChannel.EventSink {
        override fun success(event: Any?) { events += event }
        override fun error(code: String?, message: String?, details: Any?) {}
    }

    @Test
    fun polymorphicBuilderGetsTypeAndValueElements() {
        val builder = SerialDescriptorBuilder("x")
        val annotations = listOf(Deprecated("old"))
        // Kind 0 adds two elements to the builder, type with the string primitive descriptor and
        // value with a descriptor named after the class, copies the source's annotations, and
        // returns Unit.
        assertEquals(Unit, call(0, PolymorphicSource(Shape::class, annotations), builder))
        assertEquals(listOf("type", "value"), builder.names)
        assertSame(PrimitiveSerialKinds.STRING, builder.descriptors[0])
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", builder.descriptors[1].serialName)
        assertEquals(annotations, builder.annotations)
    }

    @Test
    fun elementsPrintAsNameAndSerialNameAndAnnotationsCopy() {
        // Kinds 1 and 3 both render an element as its name and its descriptor's serial name, so id
        // with kotlin.Int gives "id: kotlin.Int", and kind 2 copies the descriptor's annotations
        // into a builder.
        val d = SerialDescriptorElements("P", SerialKinds.CLASS, listOf("id"), listOf(SerialDescriptorElements("kotlin.Int", SerialKinds.INT)), listOf(Deprecated("a")))
        assertEquals("id: kotlin.Int", call(1, d, 0))
        assertEquals("id: kotlin.Int", call(3, d, 0))
        val builder = SerialDescriptorBuilder("P")
        call(2, d, builder)
        assertEquals(d.annotations, builder.annotations)
    }

    @Test
    fun nodeIsAttachedUnderTheLastLabelAndStoredInRef() {
        val holder = NodeHolder().apply { labels += listOf("a", "b") }
        val node = Node("n")
        // Kind 4 files the node under the last label only, so labels a then b put it under b; with
        // no labels, looking up the last label throws NoSuchElementException.
        call(4, holder, node)
        assertEquals(mapOf("b" to listOf(node)), holder.children)
        assertThrows(NoSuchElementException::class.java) { call(4, NodeHolder(), node) }
        val ref = Ref.ObjectRef<Node>()
        // Kind 5 stores the input in the Ref's element.
        call(5, ref, node)
        assertSame(node, ref.element)
    }

    @Test
    fun onlyPauseResumeResumesAPendingRunningTask() {
        // The tasks differ only in their running flag, and resumed counts how many times a task
        // was resumed.
        fun task(running: Boolean) = InterruptionController.Task("p").apply { this.running.set(running) }
        val ready = task(true)
        val stopped = task(true)
        val idle = task(false)
        call(6, InterruptionController(ready), Interruption.PAUSE_RESUME)
        call(6, InterruptionController(stopped), Interruption.STOP)
        call(6, InterruptionController(idle), Interruption.PAUSE_RESUME)
        call(6, InterruptionController(null), Interruption.PAUSE_RESUME)
        // Only the running task that receives PAUSE_RESUME is resumed, and only once; STOP, an
        // idle task and a controller without a task all leave the count at zero without throwing.
        assertEquals(listOf(1, 0, 0), listOf(ready, stopped, idle).map { it.resumed })
    }

    @Test
    fun stateSettersStoreTheValueElseClassCast() {
        val state = MutableStateValue()
        // Kinds 7, 10, 11, 12 and 13 each write the input into value, null included.
        listOf(7 to "s", 10 to 1.5f, 11 to 2, 12 to 3L, 13 to null).forEach { (kind, v) ->
            call(kind, state, v)
            assertEquals(v, state.value)
        }
        // Kind 10 takes the Float case, but an Int input throws ClassCastException instead of
        // being converted.
        assertThrows(ClassCastException::class.java) { call(10, state, 1) }
        val sink = ValueSink()
        // Kind 8 forwards the input to the sink, which records it in sent.
        call(8, sink, "v")
        assertEquals(listOf<Any?>("v"), sink.sent)
    }

    @Test
    fun effectJobCompletionShutsTheRecomposerDown() {
        val cause = IllegalStateException("effect")
        val job = Job()
        val r = Recomposer().apply { effectJob = job; workJob = Job() }
        // Kind 9 with a cause cancels the effect job, clears workJob, keeps that same cause as
        // closeCause and moves the state to ShutDown.
        call(9, r, cause)
        assertTrue(job.isCancelled)
        assertNull(r.workJob)
        assertSame(cause, r.closeCause)
        assertEquals(RecomposerState.ShutDown, r.state.value)
    }

    @Test
    fun withoutEffectJobTheCancellationIsTheCloseCause() {
        val r = Recomposer()
        // With no effect job and a null cause, closeCause becomes a new CancellationException with
        // a fixed message and no cause of its own.
        call(9, r, null)
        val close = r.closeCause as CancellationException
        assertEquals("Recomposer effect job completed", close.message)
        assertNull(close.cause)
        assertEquals(RecomposerState.ShutDown, r.state.value)
    }

    @Test
    fun cachedValueIsReleasedBeforeTheConsumerGetsIt() {
        val got = ArrayList<Any?>()
        val value = CacheValue()
        // The first consumer takes a snapshot of releaseCodes while it handles the value, so the
        // recorded [4] shows the release ran before the consumer did; the plain string passes
        // through unchanged.
        call(14, ValueConsumer { got.add(value.releaseCodes.toList()); got.add(it) }, value)
        call(14, ValueConsumer { got += it }, "plain")
        assertEquals(listOf(listOf(4), value, "plain"), got)
    }

    @Test
    fun requestResolvesWithoutItsKey() {
        val source = ResultSource()
        // Kind 15 returns the holder's value and records the holder with its key replaced by null,
        // keeping the other four fields as given.
        assertEquals("v", call(15, source, ResultHolder("k", 5L, "t", 10, "v")))
        assertEquals(listOf(ResultHolder(null, 5L, "t", 10, "v")), source.results.keys.toList())
    }

    @Test
    fun editCommandsPrintWithTheFailedOneMarked() {
        val failed = CommitTextCommand("abc", 1)
        // This constructor takes the failed command and an EditContext instead of a kind, and each
        // call formats one command as one line.
        val log = SwitchFunction(failed, EditContext())
        // The failed command gets the prefix " > " and every other command three spaces, and text
        // is reported only by its length, so "abc" becomes text.length=3.
        assertEquals(" > CommitTextCommand(text.length=3, newCursorPosition=1)", log(failed))
        assertEquals("   SetComposingTextCommand(text.length=2, newCursorPosition=0)", log(SetComposingTextCommand("ab", 0)))
        assertEquals("   SetSelectionCommand(start=1, end=2)", log(SetSelectionCommand(1, 2)))
        assertEquals("   FinishComposingTextCommand()", log(FinishComposingTextCommand()))
        assertEquals("   DeleteAllCommand()", log(DeleteAllCommand()))
        // A command type the formatter doesn't match falls back to the Unknown EditCommand line.
        assertEquals("   Unknown EditCommand: {anonymous EditCommand}", log(object : EditCommand {}))
    }

    @Test
    fun captchaErrorIsPublished() {
        val state = CaptchaState()
        val seen = ArrayList<Any?>()
        state.observers.add { seen.add(it.exception) }
        val e = HCaptchaException("x")
        // Kind 17 publishes the exception to the state's observers, and each observer receives it
        // once.
        call(17, state, e)
        assertEquals(listOf<Any?>(e), seen)
    }

    @Test
    fun selfReferencesPrintAsThis() {
        val list = ArrayList<Any?>()
        // Kind 18 prints the collection itself as "(this Collection)" and any other element in its
        // string form.
        assertEquals("(this Collection)", call(18, list, list))
        assertEquals("1", call(18, list, 1))
        val map = HashMap<Any?, Any?>().apply { put("a", 1); put(this, this) }
        // Kind 19 formats a map entry as key=value and shows the map itself as "(this Map)" on
        // either side; the results are compared as a set because HashMap order is unspecified.
        assertEquals(setOf("a=1", "(this Map)=(this Map)"), map.entries.map { call(19, map, it) }.toSet())
    }

    @Test
    fun trueAfterPauseFalseResets() {
        // Kind 20 with true pauses the started player and with false resets it to IDLE, and a
        // controller without a player must not throw.
        val c = PlaybackController(true, PlaybackController.Player().apply { start() })
        call(20, c, true)
        assertEquals(PlaybackController.Player.State.PAUSED, c.player!!.state)
        call(20, c, false)
        assertEquals(PlaybackController.Player.State.IDLE, c.player!!.state)
        call(20, PlaybackController(), true)
    }

    @Test
    fun listenerAnswersElseTrue() {
        // Kind 21 returns the listener's answer, or true when the holder has no listener.
        assertEquals("got x", call(21, TextFieldHolder { "got $it" }, "x"))
        assertEquals(true, call(21, TextFieldHolder(), "x"))
    }

    @Test
    fun readsAreRecordedInOneListPerScope() {
        // Kind 22 records each key read with the entry's current value under the entry's scope and
        // indexes the scope by that key; a missing entry or a null scope throws
        // NullPointerException.
        val entry = CacheEntry("scope", 7)
        val cache = ValueCache().apply { this.entry = entry }
        call(22, cache, "a")
        call(22, cache, "b")
        assertEquals(mapOf("a" to 7, "b" to 7), entry.map["scope"])
        assertEquals(setOf<Any>("scope"), entry.scopesByValue["a"])
        assertThrows(NullPointerException::class.java) { call(22, ValueCache(), "a") }
        assertThrows(NullPointerException::class.java) { call(22, ValueCache().apply { this.entry = CacheEntry(null, 0) }, "a") }
    }

    @Test
    fun pendingStateIsReturned() {
        // Kind 23 returns the pending state held by the FragmentState and ignores the input.
        assertEquals("p", call(23, FragmentState("p"), null))
    }

    @Test
    fun containerFragmentIsRemovedNowUnlessStateSaved() {
        val container = FragmentContainerView(RuntimeEnvironment.getApplication()).apply { id = 5 }
        // Each manager holds one fragment whose containerId matches the container's id 5, so kind
        // 24 finds it.
        fun manager(saved: Boolean) = FragmentManager().apply { stateSaved = saved; added += Fragment().apply { containerId = 5 } }
        val live = manager(false)
        val saved = manager(true)
        call(24, live, container)
        call(24, saved, container)
        call(24, FragmentManager(), container)
        call(24, null, container)
        // With state not saved, the removal executes once and the fragment is gone; with saved
        // state nothing executes and the fragment stays. An empty manager and a null manager are
        // both accepted.
        assertEquals(listOf(1, 0), listOf(live.executed, saved.executed))
        assertEquals(listOf(0, 1), listOf(live.added.size, saved.added.size))
    }

    @Test
    fun bleHelpersAnswerFromTheirArguments() {
        val c = BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0).apply { setValue(byteArrayOf(1, 2)) }
        // Kind 25 returns the characteristic's bytes for an established connection and hands a
        // failure back unchanged.
        assertArrayEquals(byteArrayOf(1, 2), call(25, EstablishConnectionResult.EstablishedConnection("d"), c) as ByteArray)
        val failure = EstablishConnectionResult.EstablishConnectionFailure("d", "gone")
        assertSame(failure, call(25, failure, c))
        // Disabling the default adapter is what makes the status handler answer POWERED_OFF.
        BluetoothAdapter.getDefaultAdapter().disable()
        val status = BleStatusHandler(RuntimeEnvironment.getApplication())
        val statusSink = Sink().also { status.onListen(null, it) }
        // Kind 26 returns the current status and also emits it to the listening sink.
        assertEquals(BleStatusHandler.POWERED_OFF, call(26, status, 1L))
        assertEquals(listOf<Any?>(BleStatusHandler.POWERED_OFF), statusSink.events)
        val connections = DeviceConnectionHandler()
        val sink = Sink().also { connections.onListen(null, it) }
        val update = ConnectionUpdate("d", 1)
        // Kind 27 emits the update unchanged to the connection handler's sink.
        call(27, connections, update)
        assertEquals(listOf<Any?>(update), sink.events)
    }

    @Test
    fun paymentAuthStarterUsesTheHostAndErrorsParseFields() {
        val host = AuthActivityStarterHost()
        // Kind 28 builds an AuthStarter bound to the given host, and kind 29 reads the named
        // string field from the JSON object.
        assertSame(host, (call(28, StripePaymentController(), host) as StripePaymentController.AuthStarter).host)
        assertEquals("x", call(29, JSONObject("{\"message\":\"x\"}"), "message"))
        assertNull(call(-1, JSONObject(), "message"))
    }
}
