// Stand-in for the maps library's label style model.
package mapmodel;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class LabelStyleData {
    public static final Parcelable.Creator<LabelStyleData> CREATOR = (Parcelable.Creator) new MapsParcelCreator(9);
    public String name;
    public BitmapDescriptorData icon;
    public int fillColor, strokeColor;
}
