// Stand-in for the payment SDK's analytics session saver: a(handle) drops the saved session id.
package com.stripe.android.analytics

import androidx.lifecycle.k0_2

object SessionSavedStateHandler {
    const val SESSION_KEY = "session_id"

    @JvmStatic
    fun a(handle: k0_2): Any? = handle.remove(SESSION_KEY)
}
