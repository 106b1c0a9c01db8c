/*
 * DispatchingInvoker pairs a case number with a receiver, and invoke() runs that case's branch on
 * the receiver. The run helper builds an invoker and invokes it at once. Each test passes the
 * receiver type its case expects, then checks either the returned value or the receiver's changed
 * state. The cases span serialization descriptors, saved-state handles, recomposer frame awaiters,
 * callback registries, value caches, a zip listing, and payment and keyboard helpers.
 */
package app.dispatch

import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.i_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.n0_2
import androidx.lifecycle.z0_2
import app.maps.parcel.CaptchaState
import appcontext.ApplicationScope
import async.FrameAwaiterImpl
import cache.ValueCache
import cache.ValueCacheEntry
import clients.ComponentHolder
import clients.StandardClient
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory
import com.stripe.android.cards.DefaultCardAccountRangeStore
import com.stripe.android.core.storage.SharedPreferencesStorage
import com.stripe.android.financialconnections.navigation.Destination
import com.stripe.android.financialconnections.utils.KeyboardController
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory
import debuginfo.DebugInfoProvider
import descriptors.ContextAwareDescriptor
import drawing.SizeTracker
import events.Callback
import features.FeatureType
import geometry.PackedSize
import holder.ProviderHolder
import input.KeyboardHost
import model.ProvidedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import registry.CallbackRegistry
import report.ReportPayload
import requests.FeatureRequest
import saving.BundleSaver
import saving.SaveableHolder
import serialdescriptors.SerialDescriptorElements
import serialdescriptors.SerialKinds
import sheets.SheetStateHolder
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DispatchingInvokerTest {
    class Shape

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A fresh invoker is built for every call, so nothing carries over between runs except what
     * the receiver itself holds.
     */
    private fun run(case: Int, receiver: Any?) = DispatchingInvoker(case, receiver).invoke()

    @Test
    fun polymorphicDescriptorIsBoundToTheBaseClass() {
        // Case 0 builds an open polymorphic descriptor whose second element is named after the
        // base class, and wraps it with that class as its context.
        val d = run(0, PolymorphicSource(Shape::class)) as ContextAwareDescriptor
        assertEquals("kotlinx.serialization.Polymorphic", d.original.serialName)
        assertEquals(SerialKinds.OPEN, d.original.kind)
        assertEquals("kotlinx.serialization.Polymorphic<Shape>", d.original.descriptors[1].serialName)
        assertEquals(Shape::class, d.context)
    }

    @Test
    fun providedValueIsUnwrappedElseClassCast() {
        assertEquals(42, run(1, ProviderHolder { ProvidedValue(42) }))
        // The provider's result must be a ProvidedValue, so a bare 42 fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { run(1, ProviderHolder { 42 }) }
    }

    @Test
    fun descriptorHashFollowsNameElementsAndParameters() {
        val int = SerialDescriptorElements("kotlin.Int", SerialKinds.INT)
        fun box(p: SerialDescriptorElements) = SerialDescriptorElements("Box", SerialKinds.CLASS, listOf("v"), listOf(p), parameters = listOf(p))
        // Two separately built descriptors with the same name, elements and parameter hash alike,
        // while a different parameter changes the hash.
        assertEquals(run(2, box(int)), run(2, box(int)))
        assertFalse(run(2, box(int)) == run(2, box(SerialDescriptorElements("kotlin.String", SerialKinds.STRING))))
    }

    @Test
    fun featureTypesMapToOrdinals() {
        assertEquals(listOf(0, 1, 2, 3), FeatureType.entries.map { run(3, FeatureRequest(it)) })
    }

    @Test
    fun sessionKeyIsRemovedFromTheHandle() {
        val handle = k0_2().apply { this["session_id"] = "s1"; this["other"] = 1 }
        // Case 4 returns the session_id value and removes that key from the handle, leaving other
        // keys as they were.
        assertEquals("s1", run(4, handle))
        assertEquals(mapOf("other" to 1), handle.values)
    }

    @Test
    fun onlyAnActiveCaptchaSessionIsAskedToStopAndClose() {
        val active = CaptchaState.Session(true)
        val inactive = CaptchaState.Session(false)
        // Case 5 returns Unit and asks only an active session to stop and close. An inactive
        // session and an empty state pass through without error and are left untouched.
        assertSame(Unit, run(5, CaptchaState(active)))
        run(5, CaptchaState(inactive))
        run(5, CaptchaState())
        assertTrue(active.stopRequested.get() && active.closeRequested.get())
        assertFalse(inactive.stopRequested.get() || inactive.closeRequested.get())
    }

    @Test
    fun runningRecomposerResumesItsNextAwaiter() {
        // With the recomposer idle, case 6 resumes the queued awaiter with Unit, and a second run
        // also returns Unit.
        val r = Recomposer().apply { state.setValue(RecomposerState.Idle) }
        val a = FrameAwaiterImpl().also { r.awaiters.add(it) }
        assertSame(Unit, run(6, r))
        assertSame(Unit, a.result)
        assertSame(Unit, run(6, r))
    }

    @Test
    fun shutDownRecomposerFailsTheAwaiterWithItsCloseCause() {
        val cause = IllegalStateException("closed")
        val r = Recomposer().apply { state.setValue(RecomposerState.ShuttingDown); closeCause = cause }
        val a = FrameAwaiterImpl().also { r.awaiters.add(it) }
        // While the recomposer is shutting down, case 6 throws a CancellationException whose cause
        // is the close cause. It also clears all awaiters and resumes none of them.
        val e = assertThrows(CancellationException::class.java) { run(6, r) }
        assertEquals("Recomposer shutdown; frame clock awaiter will never resume", e.message)
        assertSame(cause, e.cause)
        assertTrue(r.awaiters.isEmpty())
        assertFalse(a.resumed)
    }

    @Test
    fun componentRootIsMadeOnceFromTheApplicationContext() {
        // Resetting the shared instance first makes the first run create it from the application
        // context; the second run then returns the same client.
        ComponentHolder.instance = null
        val first = run(7, ApplicationScope(app)) as StandardClient
        assertSame(app, ComponentHolder.instance.context)
        assertSame(first, run(7, ApplicationScope(app)))
    }

    @Test
    fun callbacksRunInOrderSkippingOnesAddedDuringThePass() {
        val registry = CallbackRegistry()
        val calls = ArrayList<String>()
        // c1 adds a callback while the pass is running. Only the two callbacks present at the
        // start run, in the order they were added.
        registry.callbacks.add(Callback { calls += "c1"; registry.callbacks.add(Callback { calls += "late" }) })
        registry.callbacks.add(Callback { calls += "c2" })
        assertSame(Unit, run(8, registry))
        assertEquals(listOf("c1", "c2"), calls)
    }

    @Test
    fun arrayGivesAnIteratorOverItsItems() {
        assertEquals(listOf("a", "b"), (run(9, arrayOf<Any?>("a", "b")) as Iterator<*>).asSequence().toList())
    }

    @Test
    fun playerStartsOnlyWhenTheControllerIsActive() {
        val on = PlaybackController(true, PlaybackController.Player())
        val off = PlaybackController(false, PlaybackController.Player())
        run(10, on)
        run(10, off)
        assertSame(Unit, run(10, PlaybackController(true, null)))
        assertEquals(PlaybackController.Player.State.STARTED, on.player!!.state)
        assertEquals(PlaybackController.Player.State.IDLE, off.player!!.state)
    }

    @Test
    fun sizeIsResolvedUnlessUnspecifiedOrEmpty() {
        // Case 11 gives null until a size is set, and again once the width is 0. Otherwise it
        // passes the packed value to the tracker's function.
        val tracker = SizeTracker { "resolved $it" }
        assertNull(run(11, tracker))
        val size = PackedSize(100f, 50f)
        tracker.sizeState.setValue(size)
        assertEquals("resolved ${size.packedValue}", run(11, tracker))
        tracker.sizeState.setValue(PackedSize(0f, 50f))
        assertNull(run(11, tracker))
    }

    @Test
    fun debugInfoListsTheCodeFileEntriesElseAnEmptyList() {
        val apk = File.createTempFile("code", ".apk")
        ZipOutputStream(apk.outputStream()).use { z -> listOf("a", "b").forEach { z.putNextEntry(ZipEntry(it)); z.closeEntry() } }
        // Only the code path is overridden. Case 12 lists the entry names from that zip as a JSON
        // array, and gives "[]" when the file does not exist.
        fun at(path: String) = DebugInfoProvider(object : ContextWrapper(app) { override fun getPackageCodePath() = path })
        assertEquals("[\"a\",\"b\"]", run(12, at(apk.path)))
        assertEquals("[]", run(12, at(File(apk.parent, "missing.apk").path)))
    }

    @Test
    fun reportIsEncodedAsJson() {
        assertEquals("{\"name\":\"x\"}", run(13, ReportPayload(mapOf("name" to "x"))))
    }

    @Test
    fun valueIsSavedElseMustBeInitialized() {
        val saved = ArrayList<Any>()
        // Case 14 passes a non-null value to the saver and returns the saver's result. A null
        // value throws before the saver is called, so saved holds only 3.
        val saver = SaveableHolder.Saver { _, v -> saved += v; "saved $v" }
        assertEquals("saved 3", run(14, SaveableHolder(saver, 3)))
        val e = assertThrows(IllegalArgumentException::class.java) { run(14, SaveableHolder(saver, null)) }
        assertEquals("Value should be initialized", e.message)
        assertEquals(listOf<Any>(3), saved)
    }

    @Test
    fun writerBundleIsReturnedUnlessEmpty() {
        assertEquals(1, (run(15, BundleSaver { it.putInt("k", 1) }) as Bundle).getInt("k"))
        // A writer that puts nothing into the bundle yields null rather than an empty Bundle.
        assertNull(run(15, BundleSaver { }))
    }

    @Test
    fun changedValuesReachTheirCallbackUntilNothingIsQueued() {
        val cache = ValueCache()
        val seen = ArrayList<Any?>()
        lateinit var entry: ValueCacheEntry
        // While "a" is being delivered, the callback queues "c", which tests queuing from inside a
        // notification.
        entry = ValueCacheEntry { seen += it; if (it == "a") cache.queue(entry, "c") }
        cache.queue(entry, "a")
        (1..8).forEach { cache.queue(entry, it) }
        assertSame(Unit, run(16, cache))
        // The first nine deliveries are "a" and 1 to 8, in no asserted order. "c", queued during
        // the pass, arrives tenth, and afterwards every stored slot is null.
        assertEquals(setOf("a") + (1..8), seen.take(9).toSet())
        assertEquals("c", seen[9])
        assertTrue(entry.values.elements.all { it == null })
    }

    @Test
    fun nestedOrFailingNotificationLeavesTheFlagDown() {
        val cache = ValueCache()
        val seen = ArrayList<Any?>()
        // A run started from inside a callback does not deliver again, so "n" is seen only once.
        val nested = ValueCacheEntry { seen += it; run(16, cache) }
        cache.queue(nested, "n")
        run(16, cache)
        assertEquals(listOf<Any?>("n"), seen)
        val failing = ValueCacheEntry { throw IllegalStateException("boom") }
        cache.queue(failing, "x")
        // A throwing callback lets the exception escape, but isNotifying is still reset and "x"
        // remains in the entry's values.
        assertThrows(IllegalStateException::class.java) { run(16, cache) }
        assertFalse(cache.isNotifying)
        assertTrue("x" in failing.values.elements)
    }

    @Test
    fun holderIsClearedAndHandlesAreKeptPerOwner() {
        // Case 17 returns Unit and leaves holder.b null. Case 18 returns the same handle for
        // repeated runs on one owner and a different handle for another owner.
        val holder = i_2("x")
        assertSame(Unit, run(17, holder))
        assertNull(holder.b)
        val owner = z0_2()
        assertSame(run(18, owner), run(18, owner))
        assertFalse(run(18, owner) === run(18, z0_2()))
    }

    @Test
    fun paymentHelpersAnswerFromTheirReceivers() {
        // Each payment case answers from its receiver. The answers are a repository over the same
        // context, shared preferences looked up by name, the sheet state, a route with its
        // argument placeholder, a client that is not ready, the display label, and, for case -1, a
        // form helper carrying the method code.
        val repo = run(19, DefaultCardAccountRangeRepositoryFactory(app)) as DefaultCardAccountRangeRepositoryFactory.Repository
        assertSame(app, repo.store.context)
        assertSame(app.getSharedPreferences(DefaultCardAccountRangeStore.PREFS_NAME, 0), run(20, DefaultCardAccountRangeStore(app)))
        assertEquals("open", run(21, SheetStateHolder("open")))
        assertSame(app.getSharedPreferences("store", 0), run(22, SharedPreferencesStorage(app, "store")))
        assertEquals("pane/{id}", run(23, Destination("pane", listOf("id"))))
        assertFalse((run(26, DefaultGooglePayRepository("test")) as DefaultGooglePayRepository.PaymentsClient).isReady)
        assertEquals("Card", run(28, EmbeddedPaymentElement.PaymentOptionDisplayData("Card")))
        assertEquals("card", (run(-1, EmbeddedFormHelperFactory("card")) as EmbeddedFormHelperFactory.FormHelper).paymentMethodCode)
    }

    @Test
    fun keyboardIsHiddenThroughItsHostAndDialogDismissed() {
        val host = KeyboardHost()
        // Case 25 yields a keyboard controller. Running case 24 on that controller hides the
        // keyboard once through the host, and case 27 marks the verification view model dismissed.
        run(24, run(25, host) as KeyboardController)
        assertEquals(1, host.hideCount)
        val vm = VerificationViewModel()
        run(27, vm)
        assertTrue(vm.dismissed)
    }
}
