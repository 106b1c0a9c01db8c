// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.common;

public class ErrorContentKt {
    public static Object b(com.stripe.android.financialconnections.exception.AccountLoadError a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("ErrorContentKt.b", changed, a0, a1, a2, a3);
    }
}
