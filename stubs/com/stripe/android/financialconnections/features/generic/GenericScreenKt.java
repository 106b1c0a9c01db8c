// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.generic;

public class GenericScreenKt {
    public static Object c(kotlin.jvm.functions.Function0 a0, com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton.Type a1, unnamed.ButtonSpec a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("GenericScreenKt.c", changed, a0, a1, a2);
    }

    public static Object d(com.stripe.android.financialconnections.features.generic.GenericScreenState a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function1 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("GenericScreenKt.d", changed, a0, a1, a2, a3);
    }
}
