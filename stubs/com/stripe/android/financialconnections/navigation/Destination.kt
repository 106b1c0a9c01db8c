// Stand-in for the payment SDK's navigation destination: a(destination) gives its full route with argument placeholders.
package com.stripe.android.financialconnections.navigation

class Destination(
    val route: String,
    val arguments: List<String> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun a(destination: Destination): Any = destination.route + destination.arguments.joinToString("") { "/{$it}" }
    }
}
