// Stand-in for the wallet library's offer object model.
package walletmodel

import android.os.Parcelable
import com.google.android.gms.wallet.wobs.CommonWalletObject
import wallet.parcel.ModelCreator

data class OfferObject(val version: Int, val code: String?, val text: String?, val common: CommonWalletObject?) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(20) as Parcelable.Creator<OfferObject>
    }
}
