// Stand-in for the maps library's ground overlay options.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayConfig {
    public BitmapDescriptorData image;
    public LatLng location;
    public LatLngBounds bounds;
    public float width, height, bearing, zIndex, transparency, anchorU, anchorV;
    /**
     * visible starts false; GroundOverlayOptions starts true.
     */
    public boolean visible, clickable;
}
