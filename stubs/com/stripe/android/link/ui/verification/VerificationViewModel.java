// Stand-in for the payment SDK's verification view model: whether the dialog was dismissed.
package com.stripe.android.link.ui.verification;

public class VerificationViewModel {
    public boolean dismissed;
}
