// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.financialconnections.ui.components;

public class FinancialConnectionsButton {
    public enum Type {
    }
}
