// Stand-in for the wallet service's connection state: its status code.
package connection

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class ConnectionState(val status: Int?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionState> = FieldCreator(1, ParcelReader::readInt, ::ConnectionState) { arrayOfNulls<ConnectionState>(it) }
    }
}
