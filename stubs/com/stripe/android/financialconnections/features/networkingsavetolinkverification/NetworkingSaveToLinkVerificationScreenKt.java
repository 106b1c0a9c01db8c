// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

public class NetworkingSaveToLinkVerificationScreenKt {
    public static Object i(com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function1 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("NetworkingSaveToLinkVerificationScreenKt.i", changed, a0, a1, a2);
    }

    public static Object a(com.stripe.android.financialconnections.presentation.Async a0, com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState.Payload a1, kotlin.jvm.functions.Function1 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("NetworkingSaveToLinkVerificationScreenKt.a", changed, a0, a1, a2, a3);
    }
}
