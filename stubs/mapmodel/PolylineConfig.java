// Stand-in for the maps library's polyline options.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PolylineConfig {
    public final List<LatLng> points;
    public final float width, zIndex;
    public final int color, jointType;
    public final boolean visible, geodesic, clickable;
    public final CapData startCap, endCap;
    public final List<PatternItemData> pattern;
    public final List<StyleSpanData> spans;

    public PolylineConfig(List<LatLng> points, float width, int color, float zIndex, boolean visible, boolean geodesic,
            boolean clickable, CapData startCap, CapData endCap, int jointType, List<PatternItemData> pattern,
            List<StyleSpanData> spans) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.startCap = startCap;
        this.endCap = endCap;
        this.jointType = jointType;
        this.pattern = pattern;
        this.spans = spans;
    }
}
