// Stand-in for the maps library's bounds model.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import app.maps.parcel.MapsParcelCreator;

public final class LatLngBounds {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = (Parcelable.Creator) new MapsParcelCreator(11);
    public final LatLng southwest, northeast;

    /**
     * Takes any two corners; the maps library's LatLngBounds throws when the northeast latitude is
     * below the southwest one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
