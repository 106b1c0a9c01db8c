// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.common;

public class ModalBottomSheetContentKt {
    public static Object i(unnamed.SheetSpec a0, kotlin.jvm.functions.Function1 a1, kotlin.jvm.functions.Function0 a2, kotlin.jvm.functions.Function0 a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("ModalBottomSheetContentKt.i", changed, a0, a1, a2, a3);
    }

    public static Object g(kotlin.jvm.functions.Function1 a0, com.stripe.android.financialconnections.ui.TextResource a1, kotlin.jvm.functions.Function0 a2, String a3, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("ModalBottomSheetContentKt.g", changed, a0, a1, a2, a3);
    }
}
