// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.success;

public class SuccessContentKt {
    public static Object k(com.stripe.android.financialconnections.presentation.Async a0, com.stripe.android.financialconnections.presentation.Async a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("SuccessContentKt.k", changed, a0, a1, a2);
    }
}
