// Stand-in for the wallet objects' time interval: its start.
package walletobject

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class TimeInterval(val startMillis: Long?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeInterval> = FieldCreator(2, ParcelReader::readLong, ::TimeInterval) { arrayOfNulls<TimeInterval>(it) }
    }
}
