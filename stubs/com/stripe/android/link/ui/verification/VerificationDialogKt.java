// Stand-in for the payment SDK's verification dialog: c(viewModel) dismisses the dialog; the screen function records on the composer what it was asked to show.
package com.stripe.android.link.ui.verification;

import kotlin.Unit;

public final class VerificationDialogKt {
    private VerificationDialogKt() {
    }

    public static Object c(VerificationViewModel viewModel) {
        viewModel.dismissed = true;
        return Unit.INSTANCE;
    }

    public static Object b(modifiers.ViewModifier a0, com.stripe.android.link.model.LinkAccount a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("VerificationDialogKt.b", changed, a0, a1, a2, a3);
    }
}
