// Stand-in for the maps library's circle options.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class CircleConfig {
    public LatLng center;
    public double radius;
    public float strokeWidth, zIndex;
    public int strokeColor, fillColor;
    /**
     * visible starts false; CircleOptions starts true.
     */
    public boolean visible, clickable;
    public List<PatternItemData> strokePattern;
}
