// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.paymentsheet.ui;

public class PaymentSheetScreenKt {
    public static Object f(com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel a0, layout.LayoutSpec a1, kotlin.jvm.functions.Function2 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("PaymentSheetScreenKt.f", changed, a0, a1, a2);
    }
}
