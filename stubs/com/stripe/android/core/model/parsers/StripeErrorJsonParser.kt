// Stand-in for the payment SDK's error JSON parser: a(json, key) reads an optional string field.
package com.stripe.android.core.model.parsers

import org.json.JSONObject

class StripeErrorJsonParser {
    companion object {
        @JvmStatic
        fun a(json: JSONObject, key: String): Any? = if (json.isNull(key)) null else json.optString(key)
    }
}
