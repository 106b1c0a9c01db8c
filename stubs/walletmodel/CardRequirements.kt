// Stand-in for the wallet library's card requirements model.
package walletmodel

import android.os.Parcelable
import wallet.parcel.ModelCreator

/**
 * Unlike the wallet's model, not Parcelable.
 */
class CardRequirements {
    var allowedNetworks: ArrayList<Int>? = null
    var allowPrepaid = false
    var billingAddressRequired = false
    var billingAddressFormat = 0

    companion object {
        @JvmField
        val CREATOR = ModelCreator(14) as Parcelable.Creator<CardRequirements>
    }
}
