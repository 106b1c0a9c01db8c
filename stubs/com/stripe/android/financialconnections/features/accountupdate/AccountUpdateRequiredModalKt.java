// Stand-in for a payment UI screen function: it draws nothing and records on the composer what it was asked to show.
package com.stripe.android.financialconnections.features.accountupdate;

public class AccountUpdateRequiredModalKt {
    public static Object a(com.stripe.android.financialconnections.features.notice.NoticeSheetState.NoticeSheetContent.UpdateRequired a0, kotlin.jvm.functions.Function0 a1, kotlin.jvm.functions.Function0 a2, int changed, runtime.ComposerHandle composer, Integer p1) {
        return composer.show("AccountUpdateRequiredModalKt.a", changed, a0, a1, a2);
    }
}
