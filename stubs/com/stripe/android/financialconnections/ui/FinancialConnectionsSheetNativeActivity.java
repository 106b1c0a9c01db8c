// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.ui;

public class FinancialConnectionsSheetNativeActivity {
    public static Object h(com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity a0, flows.StateStream a1, navigation.NavHandle a2, com.stripe.android.financialconnections.utils.KeyboardController a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("FinancialConnectionsSheetNativeActivity.h", changed, a0, a1, a2, a3);
    }
}
