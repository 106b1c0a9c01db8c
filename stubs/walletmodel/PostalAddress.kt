// Stand-in for the wallet library's postal address model.
package walletmodel

import android.os.Parcelable
import wallet.parcel.ModelCreator

/**
 * Unlike the wallet's address model, this is not Parcelable.
 */
class PostalAddress {
    var name: String? = null
    var line1: String? = null
    var line2: String? = null
    var line3: String? = null
    var line4: String? = null
    var line5: String? = null
    var countryCode: String? = null
    var locality: String? = null
    var area: String? = null
    var postBox = false
    var postalCode: String? = null

    companion object {
        @JvmField
        val CREATOR = ModelCreator(12) as Parcelable.Creator<PostalAddress>
    }
}
