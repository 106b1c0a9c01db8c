// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.paymentelement.embedded.manage;

public class ManageNavigator {
    public static class Screen {
    }
}
