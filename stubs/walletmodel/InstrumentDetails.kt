// Stand-in for the wallet library's payment instrument model.
package walletmodel

import android.os.Parcelable
import wallet.parcel.ModelCreator

class InstrumentDetails {
    var instrumentType: String? = null
    var instrumentDetails: String? = null
    var cardClass = 0

    companion object {
        @JvmField
        val CREATOR = ModelCreator(16) as Parcelable.Creator<InstrumentDetails>
    }
}
