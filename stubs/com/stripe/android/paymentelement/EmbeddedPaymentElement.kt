// Stand-in for the payment SDK's embedded payment element: a(display) gives the payment option's label.
package com.stripe.android.paymentelement

class EmbeddedPaymentElement {
    class PaymentOptionDisplayData(
        val label: String,
    ) {
        companion object {
            @JvmStatic
            fun a(display: PaymentOptionDisplayData): Any = display.label
        }
    }
}
