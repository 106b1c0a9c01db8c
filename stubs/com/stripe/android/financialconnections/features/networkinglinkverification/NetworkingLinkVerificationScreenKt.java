// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.networkinglinkverification;

public class NetworkingLinkVerificationScreenKt {
    public static Object d(com.stripe.android.financialconnections.presentation.Async a0, com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState.Payload a1, kotlin.jvm.functions.Function1 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("NetworkingLinkVerificationScreenKt.d", changed, a0, a1, a2);
    }
}
