// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.link.ui;

public class LinkContentKt {
    public static Object c(kotlin.jvm.functions.Function1 a0, kotlin.jvm.functions.Function1 a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("LinkContentKt.c", changed, a0, a1, a2);
    }

    public static Object g(com.stripe.android.link.model.LinkAccount a0, kotlin.jvm.functions.Function1 a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("LinkContentKt.g", changed, a0, a1, a2, a3);
    }
}
