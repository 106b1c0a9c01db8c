/*
 * Holds three captured values, an int of flags and a caseIndex, and on invoke routes them to one
 * of twenty-five branches chosen by that index. Cases 0 to 2 call a method on a captured object or
 * a lifecycle helper, pass changedBits through ChangedFlags.update with bit 0 set, and return
 * kotlin.Unit.INSTANCE. Cases 3 and up pass the values in the order third, second, first, then
 * changedBits unchanged, the composer handle and the second invoke argument as an Integer, and
 * return the target's result. The five-argument constructor takes its parameters in that same
 * third, second, first order.
 */
package ui.compose.lambdas;

import lifecycle.LifecycleEffects;

import runtime.ChangedFlags;
import runtime.ComposerHandle;

import androidx.lifecycle.LifecycleOwner;

import modifiers.ViewModifier;

import app.main.OnBackPressedDispatcher;

import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.generic.GenericScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationScreenKt;
import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.utils.KeyboardController;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt;
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.RemovePaymentMethodDialogUIKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import holders.TextFieldHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.LayoutSpec;

import unnamed.ButtonSpec;

/**
 * A callback that dispatches to different composable functions by caseIndex, holding three captured values.
 */
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Last captured value passed by cases 3 and up; its type depends on caseIndex, and a mismatch
     * surfaces only as a ClassCastException inside invoke.
     */
    public final Object first;
    /**
     * Middle argument of every case 3 and up call; in case 1 it is handed to
     * TextFieldHolder.provide, and in case 2 it is cast to events.LifecycleTrigger.
     */
    public final Object second;
    /**
     * Leading argument of every case 3 and up call; it must be a ContentLambda in cases 0 and 1,
     * and a LifecycleOwner in case 2.
     */
    public final Object third;
    /**
     * Forwarded to every target: run through ChangedFlags.update with bit 0 set in cases 0 to 2,
     * and passed unchanged in the others.
     */
    public final int changedBits;

    /**
     * Set once at construction, so each instance always takes the same branch in invoke.
     */
    public final int caseIndex;

    /**
     * Builds the case 1 form, whose invoke calls first.provide(second, third, ...); the parameter
     * types match the casts that branch makes.
     */
    public ComposeSwitchLambda(TextFieldHolder first, Object second, ContentLambda third, int changedBits) {
        this.caseIndex = 1; // A different index tells the constructors apart.
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * p0 must be a ComposerHandle in every branch; p1 is read only by cases 3 and up, which cast
     * it to Integer, so a non-Integer p1 throws ClassCastException there while cases 0 to 2 ignore
     * it.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any value outside 0 to 23, negatives included, falls to the default branch.
        switch (caseIndex) {
            // Passes second before first, and sets bit 0 on the result of ChangedFlags.update
            // rather than on changedBits before the call as cases 1 and 2 do; with changedBits 4
            // this passes update(4) | 1, whereas case 1 passes update(5).
            case 0:{
                    ((ContentLambda) this.third).invokeWithTwo(this.second,this.first,(ComposerHandle) p0,ChangedFlags.update(changedBits) | 1);
                    // Any result of invokeWithTwo is dropped, so cases 0 to 2 always give their
                    // caller Unit.
                    return kotlin.Unit.INSTANCE;
            }
            case 1:
                ((TextFieldHolder)this.first).provide(this.second, (ContentLambda) this.third, (ComposerHandle) p0, ChangedFlags.update(changedBits | 1));
                return kotlin.Unit.INSTANCE;

            case 2:
                // Passes the captured values in reverse field order: third as the LifecycleOwner,
                // second as the trigger, first as the Function1 callback.
                LifecycleEffects.onLifecycleEvent((LifecycleOwner) this.third, (events.LifecycleTrigger) this.second, (Function1) this.first, (ComposerHandle) p0, ChangedFlags.update(changedBits | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                // From here on, each branch returns the target's result directly and hands
                // changedBits over without ChangedFlags.update.
                return AccountUpdateRequiredModalKt.a(
                        (NoticeSheetState.NoticeSheetContent.UpdateRequired) this.third,
                        (Function0) this.second,
                        (Function0) this.first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            // Example: new ComposeSwitchLambda(onClick, type, spec, 0, 4) stores onClick in third,
            // so invoke(composer, 0) calls GenericScreenKt.c(onClick, type, spec, 0, composer, 0).
            case 4:
                return GenericScreenKt.c(
                        (Function0) third,
                        (FinancialConnectionsButton.Type) second,
                        (ButtonSpec) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 5:
                return LinkStepUpVerificationScreenKt.f(
                        (LinkStepUpVerificationState) third,
                        (Function1) second,
                        (Function1) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 6:
                return NetworkingLinkLoginWarmupScreenKt.h(
                        (NetworkingLinkLoginWarmupState) third,
                        (Function0) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 7:
                return NetworkingLinkVerificationScreenKt.d(
                        (Async) third,
                        (NetworkingLinkVerificationState.Payload) second,
                        (Function1) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 8:
                return NetworkingSaveToLinkVerificationScreenKt.i(
                        (NetworkingSaveToLinkVerificationState) third,
                        (Function0) second,
                        (Function1) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 9:
                // Both Async values come from third and second, so swapping them at construction
                // still passes the casts but hands the target its two arguments reversed.
                return SuccessContentKt.k(
                        (Async) third,
                        (Async) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            // Cases 10 and 11 call different TopAppBarKt functions with the same first two types.
            // Only first differs: an OnBackPressedDispatcher here, a Function0 in case 11.
            case 10:
                return TopAppBarKt.l(
                        (appbar.TopBarState) third,
                        (KeyboardController) second,
                        (OnBackPressedDispatcher) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 11:
                return TopAppBarKt.i(
                        (appbar.TopBarState) third,
                        (KeyboardController) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 12:
                return LinkContentKt.c(
                        (Function1) third,
                        (Function1) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 13:
                return PaymentMethodScreenKt.a(
                        (PaymentMethodState) third,
                        (Function1) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 14:
                // Cases 14 to 16 all call WalletScreenKt through different functions; case 15
                // takes a WalletViewModel where 14 and 16 take a WalletUiState.
                return WalletScreenKt.t(
                        (WalletUiState) third,
                        (Function1) second,
                        (Function1) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 15:
                return WalletScreenKt.v(
                        (WalletViewModel) third,
                        (Function1) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 16:
                return WalletScreenKt.f(
                        (WalletUiState) third,
                        (Function0) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 17:
                // The ManageActivity instance is passed as the first argument of the static g, not
                // used as a receiver.
                return ManageActivity.g(
                        (ManageActivity) third,
                        (ManageNavigator) second,
                        (ManageNavigator.Screen) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 18:
                return BacsMandateButtonKt.a(
                        (BacsMandateButtonType) third,
                        (String) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 19:
                return PaymentSheetScreenKt.f(
                        (BaseSheetViewModel) third,
                        (LayoutSpec) second,
                        (Function2) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 20:
                return RemovePaymentMethodDialogUIKt.a(
                        (DisplayableSavedPaymentMethod) third,
                        (Function0) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 21:
                return SavedPaymentMethodTabLayoutUIKt.g(
                        (SelectSavedPaymentMethodsInteractor) third,
                        (PaymentSheetScreen.SelectSavedPaymentMethods.CvcRecollectionState) second,
                        (ViewModifier) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 22:
                // Cases 22 and 23 differ only in the function called and the PaymentMethod subtype
                // in first; both Strings come from third and second.
                return UpdatePaymentMethodUIKt.o(
                        (String) third,
                        (String) second,
                        (PaymentMethod.SepaDebit) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            case 23:
                return UpdatePaymentMethodUIKt.r(
                        (String) third,
                        (String) second,
                        (PaymentMethod.USBankAccount) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
            // Reached for caseIndex 24 and for any value outside 0 to 23.
            default:
                return PaymentMethodVerticalLayoutUIKt.i(
                        (PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) third,
                        (Function0) second,
                        (Function0) first,
                        changedBits,
                        (ComposerHandle) p0,
                        (Integer) p1);
        }
    }

    /**
     * The parameter order third, second, first mirrors the argument order used by cases 3 and up;
     * caseIndex is stored as given with no range check.
     */
    public ComposeSwitchLambda(Object third, Object second, Object first, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.third = third;
        this.second = second;
        this.first = first;
        this.changedBits = changedBits;
    }
}
