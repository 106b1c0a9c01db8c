// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.link.ui.paymentmenthod;

public class PaymentMethodState {
}
