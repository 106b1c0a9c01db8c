// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.financialconnections.features.consent;

public class ConsentState {
    public static class Payload {
    }
}
