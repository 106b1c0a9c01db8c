// Stand-in for the wallet library's payment data request model.
package walletmodel

import android.os.Bundle

/**
 * Unlike the wallet's request model, this is not Parcelable.
 */
class PaymentRequest {
    var emailRequired = false
    var phoneRequired = false
    var shippingRequired = false
    var uiRequired = false
    var cardRequirements: CardRequirements? = null
    var shippingRequirements: ShippingRequirements? = null
    var allowedMethods: ArrayList<Int>? = null
    var tokenizationParameters: TokenizationParameters? = null
    var transactionDetails: TransactionDetails? = null
    var json: String? = null
    var extras: Bundle? = null
    var data: ByteArray? = null
}
