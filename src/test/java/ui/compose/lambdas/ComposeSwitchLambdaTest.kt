/*
 * Checks how ComposeSwitchLambda routes its stored values by the case index given as its last
 * constructor argument. Cases 0 to 2 are tested directly with a recording ContentLambda, a
 * TextFieldHolder or a TestOwner. The screen cases from 3 upward go through checkScreen, which
 * builds arguments from each target's real parameter types and compares what the composer shows.
 * JUnit makes a new instance for each test, so seen starts empty every time.
 */
package ui.compose.lambdas

import androidx.lifecycle.Lifecycle
import events.LifecycleTrigger
import holders.TextFieldHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.ComposeUtils
import runtime.ComposerHandle

@RunWith(RobolectricTestRunner::class)
class ComposeSwitchLambdaTest {
    private val seen = mutableListOf<Any?>()
    /**
     * Records its first two arguments and then the flags, so each test can see which stored value
     * reached which position.
     */
    private val content = ContentLambda(1, { a: Any?, b: Any?, _: ComposerHandle, flags: Int -> seen.addAll(listOf(a, b, flags)) })

    @Test
    fun case0GivesSecondThenFirstWithUpdatedFlagsAndBit0() {
        ComposeSwitchLambda(content, "b", "a", 6, 0).invoke(ComposerHandle(), 0)
        // The content comes first in the constructor, and the next two values reach it in the
        // order given.
        assertEquals(listOf("b", "a", ComposeUtils.updateFlags(6) or 1), seen)
    }

    @Test
    fun case1ProvidesTheValueThroughTheHolder() {
        val holder = TextFieldHolder()
        ComposeSwitchLambda(holder, "v", content, 6).invoke(ComposerHandle(), 0)
        assertEquals("v", holder.value)
        // The expected flags come from 7 rather than the 6 passed in, so case 1 sets bit 0 before
        // updating, while case 0 sets it after.
        assertEquals(listOf(holder, "v", ComposeUtils.updateFlags(7)), seen)
    }

    @Test
    fun case2CallsBackOnTheTriggerEvent() {
        val owner = TestOwner()
        // ON_START is sent as well to show it is ignored; only the event the trigger was built
        // with reaches the callback.
        ComposeSwitchLambda(owner, LifecycleTrigger(Lifecycle.Event.ON_STOP), { e: Any? -> seen += e }, 0, 2).invoke(ComposerHandle(), 0)
        owner.send(Lifecycle.Event.ON_START)
        owner.send(Lifecycle.Event.ON_STOP)
        assertEquals(listOf<Any?>(Lifecycle.Event.ON_STOP), seen)
    }

    @Test
    fun screenCasesRouteThirdSecondFirstUnchanged() {
        val callees = listOf(
            "com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt.a",
            "com.stripe.android.financialconnections.features.generic.GenericScreenKt.c",
            "com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationScreenKt.f",
            "com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt.h",
            "com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt.d",
            "com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt.i",
            "com.stripe.android.financialconnections.features.success.SuccessContentKt.k",
            "com.stripe.android.financialconnections.ui.components.TopAppBarKt.l",
            "com.stripe.android.financialconnections.ui.components.TopAppBarKt.i",
            "com.stripe.android.link.ui.LinkContentKt.c",
            "com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt.a",
            "com.stripe.android.link.ui.wallet.WalletScreenKt.t",
            "com.stripe.android.link.ui.wallet.WalletScreenKt.v",
            "com.stripe.android.link.ui.wallet.WalletScreenKt.f",
            "com.stripe.android.paymentelement.embedded.manage.ManageActivity.g",
            "com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt.a",
            "com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt.f",
            "com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt.a",
            "com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt.g",
            "com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt.o",
            "com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt.r",
            "com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt.i",
        )
        // The 22 callees map in order to indexes 3 to 24, but the last one is run with -1 instead
        // of 24, so an index outside the named cases must reach that last screen.
        callees.forEachIndexed { i, callee ->
            val index = if (i + 3 == 24) -1 else i + 3
            checkScreen(callee) { a -> ComposeSwitchLambda(a[0], a[1], a[2], 6, index) }
        }
    }

    @Test
    fun screenCaseNeedsAnIntegerP1() {
        // Case 9 is a screen case that reads its second invoke argument as an Int, so the String
        // "0" throws.
        assertThrows(ClassCastException::class.java) { ComposeSwitchLambda(null, null, null, 6, 9).invoke(ComposerHandle(), "0") }
    }
}
