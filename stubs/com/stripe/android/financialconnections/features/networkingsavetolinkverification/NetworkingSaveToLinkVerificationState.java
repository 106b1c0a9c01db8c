// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification;

public class NetworkingSaveToLinkVerificationState {
    public static class Payload {
    }
}
