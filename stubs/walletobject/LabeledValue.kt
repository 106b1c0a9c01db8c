// Stand-in for the wallet objects' labeled value model.
package walletobject

import android.os.Parcelable
import wallet.parcel.ModelCreator

class LabeledValue {
    var label: String? = null
    var value: String? = null

    companion object {
        @JvmField
        val CREATOR = ModelCreator(26) as Parcelable.Creator<LabeledValue>
    }
}
