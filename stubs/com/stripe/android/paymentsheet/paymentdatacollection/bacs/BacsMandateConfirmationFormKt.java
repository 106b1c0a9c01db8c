// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateConfirmationFormKt {
    public static Object i(String a0, String a1, String a2, String a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("BacsMandateConfirmationFormKt.i", changed, a0, a1, a2, a3);
    }
}
