// Stand-in for the payment SDK's SharedPreferences storage: a(storage) opens its named preferences.
package com.stripe.android.core.storage

import android.content.Context

class SharedPreferencesStorage(
    val context: Context,
    val name: String,
) {
    companion object {
        @JvmStatic
        fun a(storage: SharedPreferencesStorage): Any = storage.context.getSharedPreferences(storage.name, Context.MODE_PRIVATE)
    }
}
