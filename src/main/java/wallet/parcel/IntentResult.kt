/*
 * Writes the request code and the result code as ints, each after a Z7_2.n call that names its
 * field. It then writes the optional Intent through Z7_2.h with field 3. All of this sits between
 * a Z7_2.o call and a Z7_2.p call that is given the first call's return. CREATOR is ModelCreator
 * kind 0, made a static field by @JvmField as Parcelable needs.
 */
package wallet.parcel

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.measurement.Z7_2

// An activity result as the wallet service hands it back: request code 1, result code 2, data 3.
data class IntentResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = Z7_2.o(parcel, 20293)
        Z7_2.n(parcel, 1, 4)
        parcel.writeInt(requestCode)
        Z7_2.n(parcel, 2, 4)
        parcel.writeInt(resultCode)
        Z7_2.h(parcel, 3, data, flags)
        Z7_2.p(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator(0) as Parcelable.Creator<IntentResult>
    }
}
