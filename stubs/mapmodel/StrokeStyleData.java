// Stand-in for the maps library's stroke style model.
package mapmodel;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class StrokeStyleData {
    public static final Parcelable.Creator<StrokeStyleData> CREATOR = (Parcelable.Creator) new MapsParcelCreator(2);
    public final float width;
    public final int fromColor, toColor;
    public final boolean visible;
    public final StampStyleData stamp;

    public StrokeStyleData(float width, int fromColor, int toColor, boolean visible, StampStyleData stamp) {
        this.width = width;
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.visible = visible;
        this.stamp = stamp;
    }
}
