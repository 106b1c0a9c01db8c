// Stand-in for the maps library's visible region model.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class VisibleRegionData {
    public final LatLng nearLeft, nearRight, farLeft, farRight;
    public final LatLngBounds bounds;

    public VisibleRegionData(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.bounds = bounds;
    }
}
