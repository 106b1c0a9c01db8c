// Stand-in for the wallet objects' group of labeled values.
package walletobject

import android.os.Parcelable
import wallet.parcel.ModelCreator

class LabeledValueGroup(val values: ArrayList<LabeledValue>, val header: String?, val body: String?) {
    companion object {
        @JvmField
        val CREATOR = ModelCreator(27) as Parcelable.Creator<LabeledValueGroup>
    }
}
