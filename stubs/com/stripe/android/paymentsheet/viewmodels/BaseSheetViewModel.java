// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.paymentsheet.viewmodels;

public class BaseSheetViewModel {
}
