/*
 * Packs many small callbacks into one function object: the kind chosen at construction selects a
 * branch in invoke, which casts the stored target and the single argument to the types that branch
 * expects and then acts on them. Some branches end in Unit after a side effect, while others
 * return a computed value such as a description string. The two constructor values are the only
 * state, so one instance can be invoked repeatedly. A kind paired with a target or argument of the
 * wrong type makes the casts throw ClassCastException.
 */
package app.dispatch

import serialbuilders.SerialDescriptorFactory
import serialdescriptors.SerialDescriptorBuilder
import serialdescriptors.SerialDescriptorElements
import serialdescriptors.SerialKinds
import serialinternals.AnnotatedSerialDescriptor
import serialinternals.GeneratedSerialDescriptor
import serialinternals.PrimitiveSerialKinds
import nodes.Node
import fragmentstates.FragmentState
import nodetree.NodeHolder
import interruption.Interruption
import interruptioncontrol.InterruptionController
import textediting.EditContext
import statevalue.MutableStateValue
import recomposition.FloatStateSetter
import recomposition.IntStateSetter
import recomposition.LongStateSetter
import recomposition.Recomposer
import recomposition.RecomposerEffect
import recomposition.RecomposerState
import recomposition.StateSetter
import recomposition.ValueSink
import resultcache.ResultHolder
import resultcache.ResultSource
import editcommands.CommitTextCommand
import editcommands.DeleteAllCommand
import editcommands.DeleteSurroundingCommand
import editcommands.EditCommand
import editcommands.ExtractedTextCommand
import editcommands.FinishComposingTextCommand
import editcommands.SetComposingRegionCommand
import editcommands.SetComposingTextCommand
import editcommands.SetSelectionCommand
import playback.PlaybackController
import textfield.TextFieldHolder
import valuecache.CacheValue
import valuecache.ValueCache
import app.maps.parcel.CaptchaState
import valuecollections.ValueConsumer
import valuecollections.ValueList
import kotlin.jvm.internal.Ref
import android.bluetooth.BluetoothGattCharacteristic
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.signify.hue.flutterreactiveble.ble.ConnectionUpdate
import com.signify.hue.flutterreactiveble.ble.EstablishConnectionResult
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient
import com.signify.hue.flutterreactiveble.channelhandlers.BleStatusHandler
import com.signify.hue.flutterreactiveble.channelhandlers.DeviceConnectionHandler
import com.stripe.android.StripePaymentController
import com.stripe.android.core.model.parsers.StripeErrorJsonParser
import com.stripe.android.view.AuthActivityStarterHost
import com.stripe.hcaptcha.HCaptchaException
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * kind fixes the behaviour for the object's lifetime; values 0 through 28 have dedicated branches,
 * and any other value, negative ones included, falls to the final else branch.
 */
class SwitchFunction(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * Selects kind 16, so invoking the result formats an edit command relative to failedCommand;
     * the context argument is accepted but not stored.
     */
    constructor(failedCommand: EditCommand, context: EditContext) : this(16, failedCommand)

    /**
     * The when is an expression, so the last expression of each branch is the return value.
     */
    override fun invoke(input: Any?): Any? = when (kind) {

        0 -> {
            // Describes the polymorphic value as a {type, value} pair.
            val source = target as PolymorphicSource; val builder = input as SerialDescriptorBuilder
            // Elements are declared in order, so index 0 is the type name string and index 1 the
            // open-kind value descriptor, whose serial name embeds the base class simple name,
            // e.g. Polymorphic<Shape> for a base class named Shape.
            builder.element("type", PrimitiveSerialKinds.STRING); builder.element("value", SerialDescriptorFactory.create("kotlinx.serialization.Polymorphic<" + source.baseClass.simpleName + ">", SerialKinds.OPEN)); builder.annotations = source.annotations
            Unit
        }

        // Renders element i as name: serialName, e.g. a name "id" with serialName "kotlin.Int"
        // gives "id: kotlin.Int"; names and descriptors are indexed in parallel, so i must be
        // valid for both.
        1 -> { val elements = target as SerialDescriptorElements; val i = input as Int; elements.names[i] + ": " + elements.descriptors[i].serialName }
        // The assignment replaces whatever annotations the builder already held rather than
        // appending to them.
        2 -> { val descriptor = target as AnnotatedSerialDescriptor; val b = input as SerialDescriptorBuilder; b.annotations = descriptor.annotations; Unit }
        // Same format as kind 1, but it reads from a generated descriptor through
        // getElementDescriptor.
        3 -> { val descriptor = target as GeneratedSerialDescriptor; val i = input as Int; descriptor.elementNames[i] + ": " + descriptor.getElementDescriptor(i).serialName }
        // The last entry of labels, cast to String, is the label the node is attached under.
        4 -> { val holder = target as NodeHolder; val n = input as Node; holder.attachNode(n, holder.labels.last() as String); Unit }
        // Each call overwrites the reference, so only the most recently delivered node is kept.
        5 -> { val ref = target as Ref.ObjectRef<Node>; val n = input as Node; ref.element = n; Unit }
        // Only PAUSE_RESUME acts, and only when a task exists, has a pending item and its running
        // flag is set; every other case is ignored.
        6 -> { val controller = target as InterruptionController; if ((input as Interruption) == Interruption.PAUSE_RESUME) { val task = controller.task; if (task != null && task.pending != null && task.running.get()) task.resume() }; Unit }
        // input is not cast, so any value, null included, reaches setValue.
        7 -> { (target as MutableStateValue).setValue(input); Unit }
        8 -> { (target as ValueSink).send(input); Unit }
        9 -> {
            // Shuts the recomposer down once its effect job has completed.
            val recomposer = target as Recomposer; val eff = input as Throwable?
            val cancellationException = CancellationException("Recomposer effect job completed")
            // The effect's failure, possibly null, becomes the cause, so the cancellation carries
            // the original error.
            cancellationException.initCause(eff)
            // The effectJob check and the state transition it selects both happen under stateLock,
            // so they are not interleaved with other holders of that lock.
            synchronized(recomposer.stateLock) {
                val effectJob = recomposer.effectJob
                if (effectJob != null) {
                    // With a live effect job, the state moves only to ShuttingDown here; the
                    // completion handler registered below receives the recomposer and the original
                    // cause.
                    recomposer.state.setValue(RecomposerState.ShuttingDown)
                    effectJob.cancel(cancellationException)
                    recomposer.workJob = null
                    effectJob.invokeOnCompletion(RecomposerEffect(1, recomposer, eff))
                } else {
                    // Without an effect job there is nothing to wait for, so the close cause is
                    // recorded and the state goes straight to ShutDown.
                    recomposer.closeCause = cancellationException
                    recomposer.state.setValue(RecomposerState.ShutDown)
                }
            }
            Unit
        }
        // These casts unbox input, so a null or another boxed type throws, e.g. an Int passed to
        // kind 10 fails the Float cast.
        10 -> { (target as FloatStateSetter).set(input as Float); Unit }
        11 -> { (target as IntStateSetter).set(input as Int); Unit }
        12 -> { (target as LongStateSetter).set(input as Long); Unit }
        13 -> { (target as StateSetter).setValue(input); Unit }
        // CacheValue inputs get release(4) before being handed on, while other values pass through
        // untouched.
        14 -> { val consumer = target as ValueConsumer; if (input is CacheValue) input.release(4); consumer.accept(input); Unit }
        15 -> { val source = target as ResultSource; val request = input as ResultHolder
            // Copies the request with key cleared and the other four fields kept, resolves the
            // copy and returns only the resolved holder's value.
            ResultHolder(key = null, deadlineSeconds = request.deadlineSeconds, tag = request.tag, maxPoints = request.maxPoints, value = request.value).let { source.resolve(it) }.value
        }
        // Identity rather than equality picks the marker, so an equal but distinct command gets
        // three spaces; text commands report only the text length, e.g.
        // CommitTextCommand(text.length=5, newCursorPosition=1).
        16 -> { val failed = target as EditCommand; val other = input as EditCommand
            // The failed command is marked with a leading arrow.
            buildString { append(if (failed === other) " > " else "   "); append(when (other) {
                is CommitTextCommand -> "CommitTextCommand(text.length=" + other.annotatedString.text.length + ", newCursorPosition=" + other.newCursorPosition + ")"
                is SetComposingTextCommand -> "SetComposingTextCommand(text.length=" + other.annotatedString.text.length + ", newCursorPosition=" + other.newCursorPosition + ")"
                is SetComposingRegionCommand -> other.toString()
                is DeleteSurroundingCommand -> other.toString()
                is ExtractedTextCommand -> other.toString()
                is SetSelectionCommand -> other.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " + (other::class.simpleName ?: "{anonymous EditCommand}")
            }) }
        }
        // The exception is stored before update runs, so update sees the new failure.
        17 -> { val state = target as CaptchaState; state.exception = input as HCaptchaException; state.update(); Unit }
        // An element that is the collection itself prints as a placeholder, so the string does not
        // recurse into its own toString.
        18 -> { val collection = target as Collection<*>; if (input === collection) "(this Collection)" else input.toString() }
        // Key and value are checked independently, e.g. a map holding itself as the value under
        // "a" renders a=(this Map).
        19 -> { val map = target as Map<*, *>; val entry = input as Map.Entry<*, *>; buildString { append(if (entry.key === map) "(this Map)" else entry.key); append('='); append(if (entry.value !== map) entry.value else "(this Map)") } }
        // true pauses the player if one is present, and false resets the controller.
        20 -> { val controller = target as PlaybackController; if (input as Boolean) controller.player?.pause() else controller.reset(); Unit }
        // Without a listener the result is true; otherwise it is whatever the listener's accept
        // returns.
        21 -> { val listener = (target as TextFieldHolder).listener; if (listener != null) listener.accept(input) else true }
        22 -> {
            val cache = target as ValueCache
            synchronized(cache.lock) {
                // The current entry and its key must be non-null, or !! throws
                // NullPointerException while the lock is held.
                val entry = cache.entry!!; val key = entry.key!!; val index = entry.index
                // The value list is created on first use and registered in the entry's map under
                // the key before anything is added to it.
                val list = entry.values ?: ValueList().also { entry.values = it; entry.map.put(key, it) }
                entry.add(input, index, key, list)
            }
            Unit
        }
        // input is ignored; the fragment state's pending value is returned as is.
        23 -> { (target as FragmentState).pending }
        24 -> {
            // Runs a single transaction on the fragment hosted in the container right away.
            val manager = target as FragmentManager?; val container = input as FragmentContainerView; val fragment = manager?.C(container.id)
            // Nothing happens when the manager is null, the container id resolves to no fragment,
            // or P() returns true.
            if (fragment != null && manager != null && !manager.P()) { val transaction = androidx.fragment.app.a_2(manager); transaction.i(fragment); if (transaction.i) throw IllegalStateException("This transaction is already being added to the back stack"); transaction.s.A(transaction, false) }
            Unit
        }
        // The remaining kinds only cast both values and return the static helper's result; the
        // else branch takes every unlisted kind, so an unexpected kind ends up casting target to
        // JSONObject.
        25 -> ReactiveBleClient.D(target as EstablishConnectionResult, input as BluetoothGattCharacteristic)
        26 -> BleStatusHandler.a(target as BleStatusHandler, input as Long)
        27 -> DeviceConnectionHandler.b(target as DeviceConnectionHandler, input as ConnectionUpdate)
        28 -> StripePaymentController.a(target as StripePaymentController, input as AuthActivityStarterHost)
        else -> StripeErrorJsonParser.a(target as JSONObject, input as String)
    }
}
