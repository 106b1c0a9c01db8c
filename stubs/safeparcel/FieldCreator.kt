// Stand-in creator for small wallet models: reads one framed object, keeps one field by id, skips the rest.
package safeparcel

import android.os.Parcel
import android.os.Parcelable
import common.ParcelReader

class FieldCreator<T, V>(
    private val id: Int,
    private val read: (Parcel, Int) -> V,
    private val make: (V?) -> T,
    private val array: (Int) -> Array<T?>,
) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        val end = ParcelReader.validateObjectHeader(parcel)
        var value: V? = null
        while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            if (header.toChar().code == id) value = read(parcel, header) else ParcelReader.skipUnknownField(parcel, header)
        }
        ParcelReader.ensureAtEnd(parcel, end)
        return make(value)
    }

    override fun newArray(size: Int): Array<T?> = array(size)
}
