/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Takes a null target without complaint, where the SDK's constructor rejects it, and keeps no
     * tilt or bearing.
     */
    public CameraPosition(final LatLng target, final float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
