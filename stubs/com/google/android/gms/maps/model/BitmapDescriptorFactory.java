/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(final int resourceId) {
        // Neither loads nor checks the resource, and works before Maps is initialized, where the
        // SDK's factory throws.
        return new BitmapDescriptor(resourceId);
    }
}
