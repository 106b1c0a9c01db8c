// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.ui.components;

public class TopAppBarKt {
    public static Object l(appbar.TopBarState a0, com.stripe.android.financialconnections.utils.KeyboardController a1, app.main.OnBackPressedDispatcher a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("TopAppBarKt.l", changed, a0, a1, a2);
    }

    public static Object i(appbar.TopBarState a0, com.stripe.android.financialconnections.utils.KeyboardController a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("TopAppBarKt.i", changed, a0, a1, a2);
    }
}
