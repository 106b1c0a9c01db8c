// Stand-in for the maps library's stroke pattern item.
package mapmodel;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class PatternItemData {
    public static final Parcelable.Creator<PatternItemData> CREATOR = (Parcelable.Creator) new MapsParcelCreator(15);
    public final int type;
    public final Float length;

    public PatternItemData(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
