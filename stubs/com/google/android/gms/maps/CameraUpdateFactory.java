/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(zoom, null);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(null, latLng);
    }
}
