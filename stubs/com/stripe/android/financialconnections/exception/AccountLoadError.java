// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.financialconnections.exception;

public class AccountLoadError extends Exception {
}
