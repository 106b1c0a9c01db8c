/*
 * Holds four captured values, an int of flags and a caseIndex, and on invoke routes them to one of
 * eighteen branches chosen by that index. Cases 0 to 2 hand the values to a ContentLambda, a
 * lifecycle helper or a slot layout, pass changedBits through ChangedFlags.update with bit 0 set,
 * and return kotlin.Unit.INSTANCE. The other cases pass first to fourth in field order, then
 * changedBits unchanged, the composer handle and the second invoke argument as an Integer, and
 * return the target's result. Any index below 0 or above 16 reaches the default branch.
 */
package ui.compose.lambdas;

import lifecycle.LifecycleEffects;

import runtime.ChangedFlags;
import runtime.ComposerHandle;

import androidx.lifecycle.LifecycleOwner;

import modifiers.ViewModifier;

import com.stripe.android.financialconnections.exception.AccountLoadError;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.ErrorContentKt;
import com.stripe.android.financialconnections.features.common.ModalBottomSheetContentKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.model.ConsentPane;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.financialconnections.utils.KeyboardController;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.LinkAppBarKt;
import com.stripe.android.link.ui.LinkAppBarState;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.verification.VerificationDialogKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;

import navigation.NavHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import flows.StateStream;

import unnamed.SheetSpec;

/**
 * A callback that dispatches to different composable functions by caseIndex, holding four captured values.
 */
public final class ScreenOverlayLambda implements Function2 {
    /**
     * Leading argument in every branch; it must be a ContentLambda in case 0 and a Boolean in case
     * 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Always the last captured value passed on; in case 1 it must be a Function1 callback.
     */
    public final Object fourth;
    /**
     * Bit 0 is set before ChangedFlags.update in cases 1 and 2, after it in case 0, and the value
     * goes through unchanged in every other branch.
     */
    public final int changedBits;

    /**
     * Fixed per instance, so one object always takes the same branch.
     */
    public final int caseIndex;

    /**
     * Parameters come in field order, which is also the order every branch passes them on;
     * caseIndex is not range-checked.
     */
    public ScreenOverlayLambda(Object first, Object second, Object third, Object fourth, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * p0 must be a ComposerHandle in every branch; p1 is read only by cases 3 and up, which cast
     * it to Integer, so cases 0 to 2 ignore it.
     */
    @Override
    public Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            // Example: with changedBits 2, case 0 passes update(2) | 1, while cases 1 and 2 pass
            // update(3).
            case 0:
                ((ContentLambda) this.first).invokeWithThree(this.second, this.third, this.fourth, (ComposerHandle) p0, ChangedFlags.update(changedBits) | 1);
                return kotlin.Unit.INSTANCE;
            case 1:
                // second is passed without a cast, so any object is accepted there.
                LifecycleEffects.onLifecycleChange(
                        (Boolean) this.first,
                        this.second,
                        (LifecycleOwner) this.third,
                        (Function1) this.fourth,
                        (ComposerHandle) p0,
                        ChangedFlags.update(changedBits | 1));
                return kotlin.Unit.INSTANCE;

            case 2:
                // The locals only name the casts; a wrong type in any field throws
                // ClassCastException here before render runs.
                Function3 contentLambda = (Function3) this.first;
                ViewModifier modifier = (ViewModifier) this.second;
                Function1 firstCallback = (Function1) this.third;
                Function1 secondCallback = (Function1) this.fourth;
                content.SlotLayout.render(contentLambda, modifier, firstCallback, secondCallback, (ComposerHandle) p0, ChangedFlags.update(changedBits | 1));
                return kotlin.Unit.INSTANCE;

            case 3:
                // From here on each branch returns the target's result and hands changedBits over
                // without ChangedFlags.update.
                return AttachPaymentScreenKt.f(
                     (Throwable) this.first,
                     (Function0) this.second,
                     (Function0) this.third,
                     (Function1) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 4:
                return ErrorContentKt.b(
                     (AccountLoadError) this.first,
                     (Function0) this.second,
                     (Function0) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 5:
                return ModalBottomSheetContentKt.i(
                     (SheetSpec) this.first,
                     (Function1) this.second,
                     (Function0) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            // Unlike case 5, the Function1 comes first and fourth must be a String.
            case 6:
                return ModalBottomSheetContentKt.g(
                    (Function1) this.first,
                    (TextResource) this.second,
                    (Function0) this.third,
                    (String) this.fourth,
                    changedBits,
                    (ComposerHandle) p0,
                    (Integer) p1);
            case 7:
                return ConsentScreenKt.h(
                     (ConsentState.Payload) this.first,
                     (Async) this.second,
                     (Function1) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 8:
                return ConsentScreenKt.i(
                     (ConsentState) this.first,
                     (Function0) this.second,
                     (Function1) this.third,
                     (Function1) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 9:
                return ConsentScreenKt.g(
                     (Async) this.first,
                     (ConsentPane) this.second,
                     (Function1) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 10:
                return GenericScreenKt.d(
                     (GenericScreenState) this.first,
                     (Function0) this.second,
                     (Function0) this.third,
                     (Function1) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 11:
                return NetworkingSaveToLinkVerificationScreenKt.a(
                     (Async) this.first,
                     (NetworkingSaveToLinkVerificationState.Payload) this.second,
                     (Function1) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 12:
                // The activity instance travels as the first argument of the static h, alongside
                // the StateStream, NavHandle and KeyboardController.
                return FinancialConnectionsSheetNativeActivity.h(
                     (FinancialConnectionsSheetNativeActivity) this.first,
                     (StateStream) this.second,
                     (NavHandle) this.third,
                     (KeyboardController) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 13:
                return LinkAppBarKt.f(
                     (LinkAppBarState) this.first,
                     (Function0) this.second,
                     (Function1) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 14:
                return LinkContentKt.g(
                     (LinkAccount) this.first,
                     (Function1) this.second,
                     (Function0) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 15:
                return SignUpScreenKt.e(
                     (PhoneNumberController) this.first,
                     (TextFieldController) this.second,
                     (SignUpScreenState) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            case 16:
                return VerificationDialogKt.b(
                     (ViewModifier) this.first,
                     (LinkAccount) this.second,
                     (Function0) this.third,
                     (Function0) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
            // Catches caseIndex 17 and any value outside 0 to 16; all four fields must be Strings
            // or null here.
            default:
                return BacsMandateConfirmationFormKt.i(
                     (String) this.first,
                     (String) this.second,
                     (String) this.third,
                     (String) this.fourth,
                     changedBits,
                     (ComposerHandle) p0,
                     (Integer) p1);
        }
    }
}
