// Stand-in for the wallet objects' link: its uri.
package walletobject

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class UriLink(val uri: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UriLink> = FieldCreator(2, ParcelReader::createString, ::UriLink) { arrayOfNulls<UriLink>(it) }
    }
}
