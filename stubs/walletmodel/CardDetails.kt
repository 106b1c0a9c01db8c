// Stand-in for the wallet library's card details model.
package walletmodel

import android.os.Parcelable
import com.google.android.gms.identity.intents.model.UserAddress
import wallet.parcel.ModelCreator

/**
 * Unlike the wallet's model, this is not Parcelable.
 */
class CardDetails {
    var description: String? = null
    var network: String? = null
    var details: String? = null
    var cardClass = 0
    var billingAddress: UserAddress? = null

    companion object {
        @JvmField
        val CREATOR = ModelCreator(13) as Parcelable.Creator<CardDetails>
    }
}
