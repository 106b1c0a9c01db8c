// Stand-in for the payment SDK's verification dialog helpers: c(viewModel) dismisses the dialog.
package com.stripe.android.link.ui.verification;

import kotlin.Unit;

public final class VerificationDialogKt {
    private VerificationDialogKt() {
    }

    public static Object c(VerificationViewModel viewModel) {
        viewModel.dismissed = true;
        return Unit.INSTANCE;
    }
}
