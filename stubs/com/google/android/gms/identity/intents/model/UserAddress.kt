// Stand-in for the identity library's user address: its name.
package com.google.android.gms.identity.intents.model

import android.os.Parcelable
import common.ParcelReader
import safeparcel.FieldCreator

class UserAddress(val name: String?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = FieldCreator(2, ParcelReader::createString, ::UserAddress) { arrayOfNulls<UserAddress>(it) }
    }
}
