// Stand-in for the wallet library's shipping address requirements model.
package walletmodel

import android.os.Parcelable
import wallet.parcel.ModelCreator

class ShippingRequirements {
    var allowedCountries: ArrayList<String>? = null

    companion object {
        @JvmField
        val CREATOR = ModelCreator(9) as Parcelable.Creator<ShippingRequirements>
    }
}
