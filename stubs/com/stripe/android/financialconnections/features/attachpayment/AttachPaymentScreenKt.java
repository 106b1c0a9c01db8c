// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.attachpayment;

public class AttachPaymentScreenKt {
    public static Object f(Throwable a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function1 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("AttachPaymentScreenKt.f", changed, a0, a1, a2, a3);
    }
}
