// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.model;

public class PaymentMethod {
    public static class USBankAccount {
    }

    public static class SepaDebit {
    }
}
