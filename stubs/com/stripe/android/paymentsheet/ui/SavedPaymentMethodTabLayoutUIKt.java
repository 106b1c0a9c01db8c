// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.paymentsheet.ui;

public class SavedPaymentMethodTabLayoutUIKt {
    public static Object g(com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor a0, com.stripe.android.paymentsheet.navigation.PaymentSheetScreen.SelectSavedPaymentMethods.CvcRecollectionState a1, modifiers.ViewModifier a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("SavedPaymentMethodTabLayoutUIKt.g", changed, a0, a1, a2);
    }
}
