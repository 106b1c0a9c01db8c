// Stand-in for the wallet objects' message: its header.
package walletobject

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class WalletMessage(val header: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletMessage> = FieldCreator(2, ParcelReader::createString, ::WalletMessage) { arrayOfNulls<WalletMessage>(it) }
    }
}
