// Stand-in for the payment SDK's payment controller: a(controller, host) makes an authentication starter for the host.
package com.stripe.android

import com.stripe.android.view.AuthActivityStarterHost

class StripePaymentController {
    class AuthStarter(
        val controller: StripePaymentController,
        val host: AuthActivityStarterHost,
    )

    companion object {
        @JvmStatic
        fun a(controller: StripePaymentController, host: AuthActivityStarterHost): Any = AuthStarter(controller, host)
    }
}
