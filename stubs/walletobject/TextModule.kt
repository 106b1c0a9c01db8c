// Stand-in for the wallet objects' text module: its header.
package walletobject

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class TextModule(val header: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextModule> = FieldCreator(2, ParcelReader::createString, ::TextModule) { arrayOfNulls<TextModule>(it) }
    }
}
