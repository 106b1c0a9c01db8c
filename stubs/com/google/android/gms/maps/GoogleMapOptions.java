// Stand-in for the maps library's map options: the fields the parcel creator fills.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptions {
    public Boolean v, w, z, A, B, C, D, E, F, G, H, L;
    public int x, O;
    public CameraPosition y;
    public Float I, J;
    public LatLngBounds K;
    public Integer M;
    public String N;

    public GoogleMapOptions(int marker) {
    }
}
