// Stand-in for the payment SDK's bottom sheet scaffold helpers: b(holder) reads the holder's sheet state.
package com.stripe.android.common.ui;

import sheets.SheetStateHolder;

public final class BottomSheetScaffoldKt {
    private BottomSheetScaffoldKt() {
    }

    public static Object b(SheetStateHolder holder) {
        return holder.getSheetState();
    }
}
