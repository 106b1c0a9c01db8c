// Stand-in for the payment SDK's Google Pay repository: a(repository) makes a payments client for its environment, which answers not ready.
package com.stripe.android.googlepaylauncher

class DefaultGooglePayRepository(
    val environment: String,
) {
    class PaymentsClient(
        val environment: String,
    ) {
        var isReady = false
    }

    companion object {
        @JvmStatic
        fun a(repository: DefaultGooglePayRepository): Any = PaymentsClient(repository.environment)
    }
}
