// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.paymentelement.embedded.manage;

public class ManageActivity {
    public static Object g(com.stripe.android.paymentelement.embedded.manage.ManageActivity a0, com.stripe.android.paymentelement.embedded.manage.ManageNavigator a1, com.stripe.android.paymentelement.embedded.manage.ManageNavigator.Screen a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("ManageActivity.g", changed, a0, a1, a2);
    }
}
