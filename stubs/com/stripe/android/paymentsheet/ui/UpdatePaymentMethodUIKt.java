// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.paymentsheet.ui;

public class UpdatePaymentMethodUIKt {
    public static Object o(String a0, String a1, com.stripe.android.model.PaymentMethod.SepaDebit a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("UpdatePaymentMethodUIKt.o", changed, a0, a1, a2);
    }

    public static Object r(String a0, String a1, com.stripe.android.model.PaymentMethod.USBankAccount a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("UpdatePaymentMethodUIKt.r", changed, a0, a1, a2);
    }
}
