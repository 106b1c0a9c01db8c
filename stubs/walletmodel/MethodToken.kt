// Stand-in for the wallet library's payment method token model.
package walletmodel

import android.os.Parcelable
import wallet.parcel.ModelCreator

class MethodToken {
    var tokenType = 0
    var token: String? = null

    companion object {
        @JvmField
        val CREATOR = ModelCreator(6) as Parcelable.Creator<MethodToken>
    }
}
