// Stand-in for the payment SDK's card account range repository factory: b(factory) makes a repository over the factory's application context.
package com.stripe.android.cards

import android.content.Context

class DefaultCardAccountRangeRepositoryFactory(
    val context: Context,
) {
    class Repository(
        val store: DefaultCardAccountRangeStore,
    )

    companion object {
        @JvmStatic
        fun b(factory: DefaultCardAccountRangeRepositoryFactory): Any =
            Repository(DefaultCardAccountRangeStore(factory.context.applicationContext ?: factory.context))
    }
}
