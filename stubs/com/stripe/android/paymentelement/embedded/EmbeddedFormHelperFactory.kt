// Stand-in for the payment SDK's embedded form helper factory: a(factory) makes a form helper for its payment method.
package com.stripe.android.paymentelement.embedded

class EmbeddedFormHelperFactory(
    val paymentMethodCode: String,
) {
    class FormHelper(
        val paymentMethodCode: String,
    )

    companion object {
        @JvmStatic
        fun a(factory: EmbeddedFormHelperFactory): Any = FormHelper(factory.paymentMethodCode)
    }
}
