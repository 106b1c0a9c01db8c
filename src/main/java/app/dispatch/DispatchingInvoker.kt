/*
 * Implements a zero-argument function that stores an index and a receiver, and on each invoke
 * casts the receiver to the type that index expects, then runs one unrelated body and returns its
 * result. Most cases read or call into the receiver. Some lock shared objects: case 6 holds the
 * recomposer's stateLock, case 16 holds the cache lock, and case 7 locks the ComponentHolder class
 * to fill a process-wide root once. Case 0 passes a new DispatchingAction with index 0 and the
 * same serializer to the descriptor builder. Apart from case 7's one-time root, nothing ties one
 * invoke to another.
 */
package app.dispatch

import support.Bundles
import support.ListSerializers
import support.SerialDescriptorFactory

import serial.DescriptorSupport
import serial.TextSerializer

import app.maps.parcel.CaptchaState

import runtime.RecomposerState
import runtime.Recomposer

import input.KeyboardHost



import registry.CallbackRegistry

import playback.PlaybackController

import saving.BundleSaver
import saving.SaveableHolder

import cache.ValueCache
import cache.ValueCacheEntry


import descriptors.ContextAwareDescriptor
import descriptors.PolymorphicKinds
import descriptors.SerialDescriptorElements
import descriptors.TypeDescriptor

import features.FeatureType

import requests.FeatureRequest

import holder.ProviderHolder

import model.ProvidedValue

import appcontext.ApplicationScope

import clients.ComponentHolder
import clients.StandardClient

import providers.LazyProvider

import components.ComponentRoot

import geometry.PackedSize

import drawing.SizeTracker

import debuginfo.DebugInfoProvider

import format.JsonFormat

import report.ReportPayload

import android.content.Context
import android.util.Log

import androidx.lifecycle.k0_2
import androidx.lifecycle.n0_2

import com.stripe.android.analytics.SessionSavedStateHandler
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory
import com.stripe.android.cards.DefaultCardAccountRangeStore
import com.stripe.android.common.ui.BottomSheetScaffoldKt
import com.stripe.android.core.storage.SharedPreferencesStorage
import com.stripe.android.financialconnections.navigation.Destination
import com.stripe.android.financialconnections.utils.KeyboardController
import com.stripe.android.financialconnections.utils.KeyboardControllerKt
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.link.ui.verification.VerificationDialogKt
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory

import java.io.IOException
import java.util.concurrent.CancellationException


import async.FrameAwaiter
import async.FrameAwaiterImpl

import sheets.SheetStateHolder

/**
 * A single producer whose behavior is chosen by caseIndex. The receiver must be the type that case
 * casts to, or invoke throws ClassCastException. Any index other than 0 to 28, including
 * negatives, takes the final else branch.
 */
class DispatchingInvoker(
    val caseIndex: Int,
    val receiver: Any?,
) : () -> Any? {
    /**
     * Returns each case's result; cases run only for side effects return Unit.
     */
    override fun invoke(): Any? {
        // Every branch casts receiver before doing anything else, so a wrong receiver type fails
        // at the cast, before any side effect.
        return when (caseIndex) {
            0 -> {
                val s = receiver as BaseClassSerializer
                // The descriptor gets the fixed serial name "kotlinx.serialization.Polymorphic",
                // the OPEN kind and no type parameters. Its build step is a DispatchingAction
                // holding index 0 and this same serializer.
                val descriptor =
                    SerialDescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKinds.OPEN,
                        emptyArray<TypeDescriptor>(),
                        DispatchingAction(0, s),
                    )
                // Pairs the built descriptor with the serializer's baseClass, so the returned
                // descriptor carries that class.
                ContextAwareDescriptor(descriptor, s.baseClass)
            }
            1 -> {
                // Calls the provider again on every invoke and unwraps the value from the
                // ProvidedValue; nothing is cached here.
                val f = receiver as ProviderHolder
                (f.provider.invoke() as ProvidedValue).value
            }
            2 -> {
                val desc = receiver as SerialDescriptorElements
                DescriptorSupport.compute(desc, desc.parameters)
            }
            3 -> {
                // Maps the request's feature type to a fixed code, for example VIDEO_STABILIZATION
                // gives 2. Because this when is an expression with no else, it compiles only if
                // these four entries cover every FeatureType.
                val key = (receiver as FeatureRequest).featureType()
                when (key) {
                    FeatureType.DYNAMIC_RANGE -> 0
                    FeatureType.FPS_RANGE -> 1
                    FeatureType.VIDEO_STABILIZATION -> 2
                    FeatureType.IMAGE_FORMAT -> 3
                }
            }
            4 -> SessionSavedStateHandler.a(receiver as k0_2)
            5 -> {
                val captcha = (receiver as CaptchaState).session
                // A null or inactive session leaves both flags untouched; an active one gets
                // stopRequested set, then closeRequested.
                if (captcha != null && captcha.isActive()) {
                    captcha.stopRequested.set(true)
                    captcha.closeRequested.set(true)
                }
                Unit
            }
            6 -> {
                val recomposer = receiver as Recomposer
                val toResume: FrameAwaiter? =
                    synchronized(recomposer.stateLock) {
                        val awaiter = recomposer.nextAwaiterLocked()
                        val state = recomposer.state.value as RecomposerState
                        // Any state that compares at or below ShuttingDown throws a
                        // CancellationException whose cause is the recomposer's closeCause, and no
                        // awaiter is resumed.
                        if (state.compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                                .apply { initCause(recomposer.closeCause) }
                        }
                        awaiter
                    }
                // A null result means there was no awaiter to wake; a non-null one is resumed with
                // Unit.
                if (toResume != null) {
                    (toResume as FrameAwaiterImpl).resumeWith(Unit)
                }
                Unit
            }
            7 -> {
                val scope = receiver as ApplicationScope
                val context: Context = scope.appHolder.application
                // The shared component root is created once, from the application context when there is one
                val root =
                    synchronized(ComponentHolder::class.java) {
                        // The null check runs inside the class-level lock, so concurrent first
                        // calls create only one ComponentRoot. Later calls reuse it.
                        if (ComponentHolder.instance == null) {
                            // Prefers the application context and falls back to the given context
                            // when applicationContext is null.
                            val applicationContext = context.applicationContext
                            ComponentHolder.instance = ComponentRoot(applicationContext ?: context)
                        }
                        ComponentHolder.instance
                    }
                (root.factory as LazyProvider).create() as StandardClient
            }
            8 -> {
                val list = (receiver as CallbackRegistry).callbacks
                // The size is read once, so callbacks added while looping are not visited in this
                // pass.
                val size = list.size
                var i = 0
                while (i < size) {
                    val item = list[i]
                    i++
                    item.onEvent()
                }
                Unit
            }
            9 -> (receiver as Array<Any?>).iterator()
            10 -> {
                val controller = receiver as PlaybackController
                // start runs only when the controller is active and a player is present.
                if (controller.isActive) controller.player?.start()
                Unit
            }
            11 -> {
                val tracker = receiver as SizeTracker
                val sizeState = tracker.sizeState
                // Yields null when the packed value equals this fixed constant or is empty.
                // Otherwise it yields whatever sizeResolver returns for that packed value.
                if ((sizeState.value as PackedSize).packedValue != 9205357640488583168L &&
                    !PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)
                ) {
                    tracker.sizeResolver.resolve((sizeState.value as PackedSize).packedValue)
                } else {
                    null
                }
            }
            12 -> {
                val context = (receiver as DebugInfoProvider).context
                try {
                    val serializer = ListSerializers.of(TextSerializer.INSTANCE)
                    // Entries are collected from the package name and code path, then encoded as a
                    // JSON list of strings.
                    val list = DebugInfoProvider.collectEntries(context.packageName, context.packageCodePath)
                    JsonFormat.json.encodeToString(serializer, list)
                } catch (e: IOException) {
                    Log.d("JSDI", "Cannot build debugInfo")
                    "[]"
                }
            }
            13 -> {
                val stats = receiver as ReportPayload
                JsonFormat.json.encodeToString(ReportPayload.serializer(), stats)
            }
            14 -> {
                val holder = receiver as SaveableHolder
                // requireNotNull throws IllegalArgumentException with "Value should be
                // initialized" when value is null. Otherwise the saver receives the holder itself
                // along with its value.
                holder.saver.save(holder, requireNotNull(holder.value) { "Value should be initialized" })
            }
            15 -> {
                val saver = receiver as BundleSaver
                // Starts from an empty bundle for the writer to fill.
                val args = Bundles.bundleOf(*(emptyArray<Pair<String, Any?>>()))
                saver.writer.writeTo(args)
                // Returns null rather than an empty bundle when the writer added nothing.
                args.takeIf { !it.isEmpty }
            }
            16 -> {
                val cache = receiver as ValueCache
                // Repeats the whole pass, taking the lock again each time, for as long as
                // refreshPending reports true.
                do {
                    synchronized(cache.lock) {
                        // The isNotifying flag makes a nested call on the same thread skip the
                        // body, because the monitor is reentrant. This stops a callback from
                        // re-running notification over sets still being walked.
                        if (!cache.isNotifying) {
                            cache.isNotifying = true
                            try {
                                val pending = cache.pending
                                val entries = pending.content
                                val size = pending.size
                                // Only the first size slots of content are entries; any slots past
                                // that are ignored.
                                for (index in 0 until size) {
                                    val entry = entries[index] as ValueCacheEntry
                                    val set = entry.values
                                    val callback = entry.callback
                                    val elements = set.elements
                                    val states = set.metadata
                                    // Index of the last metadata word to scan; for example, with 3
                                    // words it is 1, so words 0 and 1 are read. With fewer than 2
                                    // words, nothing is scanned and the set is still cleared.
                                    val lastFullBlock = states.size - 2
                                    if (lastFullBlock >= 0) {
                                        var i = 0
                                        while (true) {
                                            var slot = states[i]

                                            // Skip metadata groups that hold no occupied slot.
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L)
                                                != -9187201950435737472L
                                            ) {
                                                val bitsInThisSlot = 8
                                                // Worked case with lastFullBlock = 1. At i = 0 the
                                                // difference -1 inverts to 0, shifts to 0, and all 8
                                                // bytes are checked. At i = 1 the difference 0
                                                // inverts to -1, which shifts to 1, so 7 bytes are
                                                // checked.
                                                val slotsToCheck =
                                                    bitsInThisSlot - ((i - lastFullBlock).inv() ushr 31)
                                                for (j in 0 until slotsToCheck) {
                                                    // A metadata byte below 0x80 marks an occupied slot.
                                                    if ((slot and 0xFFL) < 128L) {
                                                        // Each metadata word covers 8 elements, so word 1,
                                                        // byte 3 maps to element 11.
                                                        val elementIndex = (i shl 3) + j
                                                        callback.invoke(elements[elementIndex])
                                                    }
                                                    // Moves the next slot's byte into the low 8 bits for
                                                    // the following check.
                                                    slot = slot shr 8
                                                }

                                                // A group checked with fewer than 8 bytes can only
                                                // be the last one, so scanning stops there.
                                                if (slotsToCheck != bitsInThisSlot) {
                                                    break
                                                }
                                            }

                                            if (i == lastFullBlock) break
                                            i += 1
                                        }
                                    }

                                    // Each entry's set is emptied after its callback has seen the
                                    // elements, whether or not any were found.
                                    set.clear()
                                }
                            } finally {
                                // Clears the flag even if a callback throws, so later calls are
                                // not skipped forever.
                                cache.isNotifying = false
                            }
                        }
                    }
                } while (cache.refreshPending())
                Unit
            }
            17 -> {
                val state = receiver as androidx.lifecycle.i_2
                state.b = null
                Unit
            }
            // From here on, each case passes the cast receiver to one static call and returns its
            // result unchanged.
            18 -> n0_2.h(receiver as androidx.lifecycle.z0_2)
            19 ->
                DefaultCardAccountRangeRepositoryFactory.b(
                    receiver as DefaultCardAccountRangeRepositoryFactory,
                )
            20 ->
                DefaultCardAccountRangeStore.a(
                    receiver as DefaultCardAccountRangeStore,
                )
            21 ->
                BottomSheetScaffoldKt.b(receiver as SheetStateHolder)
            22 ->
                SharedPreferencesStorage.a(
                    receiver as SharedPreferencesStorage,
                )
            23 ->
                Destination.a(receiver as Destination)
            24 ->
                KeyboardController.a(receiver as KeyboardController)
            25 ->
                KeyboardControllerKt.b(receiver as KeyboardHost)
            26 ->
                DefaultGooglePayRepository.a(
                    receiver as DefaultGooglePayRepository,
                )
            27 ->
                VerificationDialogKt.c(receiver as VerificationViewModel)
            28 ->
                EmbeddedPaymentElement.PaymentOptionDisplayData.a(receiver as EmbeddedPaymentElement.PaymentOptionDisplayData)
            else ->
                EmbeddedFormHelperFactory.a(receiver as EmbeddedFormHelperFactory)
        }
    }
}
