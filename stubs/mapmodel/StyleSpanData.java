// Stand-in for the maps library's style span model.
package mapmodel;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class StyleSpanData {
    public static final Parcelable.Creator<StyleSpanData> CREATOR = (Parcelable.Creator) new MapsParcelCreator(3);
    public final StrokeStyleData style;
    public final double segments;

    public StyleSpanData(StrokeStyleData style, double segments) {
        this.style = style;
        this.segments = segments;
    }
}
