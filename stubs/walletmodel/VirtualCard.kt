// Stand-in for the wallet library's virtual card model.
package walletmodel

import android.os.Parcelable
import wallet.parcel.ModelCreator

data class VirtualCard(val number: String?, val code: String?, val expiryMonth: Int, val expiryYear: Int) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(8) as Parcelable.Creator<VirtualCard>
    }
}
