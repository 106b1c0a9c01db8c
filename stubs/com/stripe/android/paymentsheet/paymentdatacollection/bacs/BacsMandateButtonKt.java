// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public class BacsMandateButtonKt {
    public static Object a(com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType a0, String a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("BacsMandateButtonKt.a", changed, a0, a1, a2);
    }
}
