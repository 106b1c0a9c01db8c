// Stand-in for the measurement library's field-tagged parcel writer: headers, sizes, strings and nested objects.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class Z7_2 {
    public static int o(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void p(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void n(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void i(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = o(parcel, id);
            parcel.writeString(value);
            p(parcel, start);
        }
    }

    public static void h(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = o(parcel, id);
            value.writeToParcel(parcel, flags);
            p(parcel, start);
        }
    }
}
