// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.link.ui.wallet;

public class WalletScreenKt {
    public static Object t(com.stripe.android.link.ui.wallet.WalletUiState a0, kotlin.jvm.functions.Function1 a1, kotlin.jvm.functions.Function1 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("WalletScreenKt.t", changed, a0, a1, a2);
    }

    public static Object v(com.stripe.android.link.ui.wallet.WalletViewModel a0, kotlin.jvm.functions.Function1 a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("WalletScreenKt.v", changed, a0, a1, a2);
    }

    public static Object f(com.stripe.android.link.ui.wallet.WalletUiState a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("WalletScreenKt.f", changed, a0, a1, a2);
    }
}
