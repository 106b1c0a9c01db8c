// Stand-in for the wallet library's payment data model.
package walletmodel

import android.os.Bundle
import com.google.android.gms.identity.intents.model.UserAddress

/**
 * Unlike the wallet's payment data, not Parcelable.
 */
class PaymentResult {
    var email: String? = null
    var cardDetails: CardDetails? = null
    var shippingAddress: UserAddress? = null
    var methodToken: MethodToken? = null
    var transactionId: String? = null
    var extras: Bundle? = null
    var json: String? = null
    var resultExtras: Bundle? = null
}
