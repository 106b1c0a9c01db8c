// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.consent;

public class ConsentScreenKt {
    public static Object h(com.stripe.android.financialconnections.features.consent.ConsentState.Payload a0, com.stripe.android.financialconnections.presentation.Async a1, kotlin.jvm.functions.Function1 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("ConsentScreenKt.h", changed, a0, a1, a2, a3);
    }

    public static Object i(com.stripe.android.financialconnections.features.consent.ConsentState a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function1 a2, kotlin.jvm.functions.Function1 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("ConsentScreenKt.i", changed, a0, a1, a2, a3);
    }

    public static Object g(com.stripe.android.financialconnections.presentation.Async a0, com.stripe.android.financialconnections.model.ConsentPane a1, kotlin.jvm.functions.Function1 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("ConsentScreenKt.g", changed, a0, a1, a2, a3);
    }
}
