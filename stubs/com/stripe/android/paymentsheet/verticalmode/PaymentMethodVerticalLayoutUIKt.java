// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.paymentsheet.verticalmode;

public class PaymentMethodVerticalLayoutUIKt {
    public static Object i(com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("PaymentMethodVerticalLayoutUIKt.i", changed, a0, a1, a2);
    }
}
