// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.paymentsheet.verticalmode;

public interface PaymentMethodVerticalLayoutInteractor {
    public enum SavedPaymentMethodAction {
    }
}
