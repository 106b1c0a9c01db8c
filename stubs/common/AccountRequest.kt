// Stand-in for the wallet service's account request: its account name.
package common

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class AccountRequest(val accountName: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountRequest> = FieldCreator(2, ParcelReader::createString, ::AccountRequest) { arrayOfNulls<AccountRequest>(it) }
    }
}
