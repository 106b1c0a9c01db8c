// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.link.ui;

public class LinkAppBarKt {
    public static Object f(com.stripe.android.link.ui.LinkAppBarState a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function1 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("LinkAppBarKt.f", changed, a0, a1, a2, a3);
    }
}
