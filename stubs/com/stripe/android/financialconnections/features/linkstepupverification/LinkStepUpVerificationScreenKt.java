// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.linkstepupverification;

public class LinkStepUpVerificationScreenKt {
    public static Object f(com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationState a0, kotlin.jvm.functions.Function1 a1, kotlin.jvm.functions.Function1 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("LinkStepUpVerificationScreenKt.f", changed, a0, a1, a2);
    }
}
