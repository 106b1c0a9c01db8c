/*
 * Tests ScreenOverlayLambda in the same way as the switch lambda. Case 0 hands its three stored
 * values to the content, case 1 observes a TestOwner only while its flag is true, and case 2
 * renders the slot layout. Cases 3 onward each reach one screen through checkScreen, using four
 * stored values.
 */
package ui.compose.lambdas

import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.ComposeUtils
import runtime.ComposerHandle

@RunWith(RobolectricTestRunner::class)
class ScreenOverlayLambdaTest {
    private val seen = mutableListOf<Any?>()

    @Test
    fun case0GivesTheThreeValuesWithUpdatedFlagsAndBit0() {
        val content = ContentLambda(1, { a: Any?, b: Any?, d: Any?, _: ComposerHandle, flags: Int -> seen.addAll(listOf(a, b, d, flags)) })
        ScreenOverlayLambda(content, "a", "b", "d", 6, 0).invoke(ComposerHandle(), 0)
        assertEquals(listOf("a", "b", "d", ComposeUtils.updateFlags(6) or 1), seen)
    }

    @Test
    fun case1FollowsTheLifecycleOnlyWhileActive() {
        // One pass is active and one inactive; a single ON_RESUME in seen shows that only the
        // active pass attached an observer.
        for (active in listOf(true, false)) {
            val owner = TestOwner()
            ScreenOverlayLambda(active, "key", owner, { e: Any? -> seen += e }, 6, 1).invoke(ComposerHandle(), 0)
            owner.send(Lifecycle.Event.ON_RESUME)
        }
        assertEquals(listOf<Any?>(Lifecycle.Event.ON_RESUME), seen)
    }

    @Test
    fun case2RendersTheSlotLayoutOnce() {
        val composer = ComposerHandle()
        // Records only its third argument; the assert expects 1, the value case 2 passes in that
        // position.
        val slots = object : (Any?, Any?, Any?) -> Any? {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? { seen += p3; return null }
        }
        ScreenOverlayLambda(slots, null, null, null, 0, 2).invoke(composer, 0)
        assertEquals(listOf<Any?>(1), seen)
        assertEquals("SlotLayout.render", composer.shown.single().screen)
    }

    @Test
    fun screenCasesRouteTheFourValuesInFieldOrder() {
        val callees = listOf(
            "com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt.f",
            "com.stripe.android.financialconnections.features.common.ErrorContentKt.b",
            "com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt.i",
            "com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt.g",
            "com.stripe.android.financialconnections.features.consent.ConsentScreenKt.h",
            "com.stripe.android.financialconnections.features.consent.ConsentScreenKt.i",
            "com.stripe.android.financialconnections.features.consent.ConsentScreenKt.g",
            "com.stripe.android.financialconnections.features.generic.GenericScreenKt.d",
            "com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt.a",
            "com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.h",
            "com.stripe.android.link.ui.LinkAppBarKt.f",
            "com.stripe.android.link.ui.LinkContentKt.g",
            "com.stripe.android.link.ui.signup.SignUpScreenKt.e",
            "com.stripe.android.link.ui.verification.VerificationDialogKt.b",
            "com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt.i",
        )
        // The 15 callees take indexes 3 to 17, except that the last gets 99 instead of 17, so any
        // index past the named cases must fall through to that screen.
        callees.forEachIndexed { i, callee ->
            val index = if (i + 3 == 17) 99 else i + 3
            checkScreen(callee) { a -> ScreenOverlayLambda(a[0], a[1], a[2], a[3], 6, index) }
        }
    }
}
