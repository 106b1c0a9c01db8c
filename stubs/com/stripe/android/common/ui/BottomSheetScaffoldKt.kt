// Stand-in for the payment SDK's bottom sheet scaffold helpers: b(holder) reads the holder's sheet state.
package com.stripe.android.common.ui

import sheets.SheetStateHolder

object BottomSheetScaffoldKt {
    @JvmStatic
    fun b(holder: SheetStateHolder): Any? = holder.sheetState
}
