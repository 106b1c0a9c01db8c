// Stand-in for the wallet library's transaction details model.
package walletmodel

import android.os.Parcelable
import wallet.parcel.ModelCreator

class TransactionDetails {
    var priceStatus = 0
    var totalPrice: String? = null
    var currencyCode: String? = null

    companion object {
        @JvmField
        val CREATOR = ModelCreator(10) as Parcelable.Creator<TransactionDetails>
    }
}
