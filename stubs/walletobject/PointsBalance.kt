// Stand-in for the wallet objects' points balance model.
package walletobject

import android.os.Parcelable
import wallet.parcel.ModelCreator

/**
 * Unlike the wallet objects' model, not Parcelable.
 */
class PointsBalance {
    var balanceType = 0
    var stringValue: String? = null
    var doubleValue = 0.0
    var currencyCode: String? = null
    var micros = 0L
    var intValue = 0

    companion object {
        @JvmField
        val CREATOR = ModelCreator(28) as Parcelable.Creator<PointsBalance>
    }
}
