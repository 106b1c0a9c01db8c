// Stand-in for the payment SDK's host that starts authentication activities.
package com.stripe.android.view

open class AuthActivityStarterHost
