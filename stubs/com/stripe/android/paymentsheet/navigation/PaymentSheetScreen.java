// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.paymentsheet.navigation;

public class PaymentSheetScreen {
    public static class SelectSavedPaymentMethods {
        public static class CvcRecollectionState {
        }
    }
}
