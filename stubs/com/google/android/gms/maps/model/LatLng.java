// Stand-in for the maps library's latitude/longitude model.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class LatLng {
    public static final Parcelable.Creator<LatLng> CREATOR = (Parcelable.Creator) new MapsParcelCreator(12);
    public final double latitude, longitude;

    /**
     * Stores both values as given; the maps library's LatLng clamps latitude to -90..90 and wraps
     * longitude into -180..180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
