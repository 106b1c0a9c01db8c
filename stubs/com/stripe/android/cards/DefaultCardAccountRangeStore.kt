// Stand-in for the payment SDK's card account range store: a(store) gives its SharedPreferences.
package com.stripe.android.cards

import android.content.Context

class DefaultCardAccountRangeStore(
    val context: Context,
) {
    companion object {
        const val PREFS_NAME = "card_account_ranges"

        @JvmStatic
        fun a(store: DefaultCardAccountRangeStore): Any = store.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
