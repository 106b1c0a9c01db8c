// Stand-in for the maps library's line cap model.
package mapmodel;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class CapData {
    public static final Parcelable.Creator<CapData> CREATOR = (Parcelable.Creator) new MapsParcelCreator(7);
    public final int type;
    public final BitmapDescriptorData bitmap;
    public final Float refWidth;

    public CapData(int type, BitmapDescriptorData bitmap, Float refWidth) {
        this.type = type;
        this.bitmap = bitmap;
        this.refWidth = refWidth;
    }
}
