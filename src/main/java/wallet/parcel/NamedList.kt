/*
 * The list is written only when it is non-null, between a Z7_2.o call for field 1 and the matching
 * Z7_2.p, so a null list writes nothing for field 1. The name is always passed to Z7_2.i as field
 * 2, after the list. CREATOR is ModelCreator kind 1.
 */
package wallet.parcel

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.measurement.Z7_2

// A named list of strings: the list is field 1, the name field 2.
data class NamedList(val name: String?, val values: ArrayList<String>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = Z7_2.o(parcel, 20293)
        if (values != null) {
            val field = Z7_2.o(parcel, 1)
            parcel.writeStringList(values)
            Z7_2.p(parcel, field)
        }
        Z7_2.i(parcel, 2, name)
        Z7_2.p(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator(1) as Parcelable.Creator<NamedList>
    }
}
