/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move: a new zoom, or a new target (null for the part it leaves alone).
 */
public final class CameraUpdate {
    final Float mZoom;
    final LatLng mTarget;

    CameraUpdate(final Float zoom, final LatLng target) {
        mZoom = zoom;
        mTarget = target;
    }
}
