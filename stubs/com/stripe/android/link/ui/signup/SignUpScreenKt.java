// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.link.ui.signup;

public class SignUpScreenKt {
    public static Object e(com.stripe.android.uicore.elements.PhoneNumberController a0, com.stripe.android.uicore.elements.TextFieldController a1, com.stripe.android.link.ui.signup.SignUpScreenState a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("SignUpScreenKt.e", changed, a0, a1, a2, a3);
    }
}
