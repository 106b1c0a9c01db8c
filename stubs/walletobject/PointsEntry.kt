// Stand-in for the wallet objects' points entry model.
package walletobject

import android.os.Parcelable
import wallet.parcel.ModelCreator

class PointsEntry {
    var label: String? = null
    var balance: PointsBalance? = null
    var validPeriod: TimeInterval? = null

    companion object {
        @JvmField
        val CREATOR = ModelCreator(29) as Parcelable.Creator<PointsEntry>
    }
}
