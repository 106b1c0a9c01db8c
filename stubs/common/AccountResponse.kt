// Stand-in for the wallet service's account response: its account name.
package common

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class AccountResponse(val accountName: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountResponse> = FieldCreator(2, ParcelReader::createString, ::AccountResponse) { arrayOfNulls<AccountResponse>(it) }
    }
}
