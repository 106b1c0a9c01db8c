// Stand-in for the maps library's marker options.
package mapmodel;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerConfig {
    public LatLng position;
    public String title, snippet, contentDescription;
    public BitmapDescriptorData icon;
    /**
     * Start 0; MarkerOptions defaults alpha 1, anchorV 1.
     */
    public float anchorU, anchorV, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex;
    public boolean draggable, visible, flat;
    public int priority, collisionBehavior;
    public View iconView;

    public MarkerConfig(int marker) {
    }
}
