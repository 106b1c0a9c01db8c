// Stand-in for the maps library's camera position model.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class CameraPosition {
    public static final Parcelable.Creator<CameraPosition> CREATOR = (Parcelable.Creator) new MapsParcelCreator(1);
    public final LatLng target;
    public final float zoom, tilt, bearing;

    /**
     * Stores the values as given; the maps library's CameraPosition rejects a null target or a
     * tilt outside 0..90 and folds bearing into 0..360.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
