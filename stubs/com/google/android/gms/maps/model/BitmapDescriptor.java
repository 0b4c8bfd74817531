/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps.model;

/**
 * An image for a marker: a drawable resource.
 */
public final class BitmapDescriptor {
    /**
     * Holds just a drawable resource id, where the SDK's descriptor wraps an image object from
     * Play services.
     */
    final int mResourceId;

    BitmapDescriptor(final int resourceId) {
        mResourceId = resourceId;
    }
}
