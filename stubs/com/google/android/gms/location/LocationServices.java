/*
 * Stand-in for the fused location provider of Google Play services, which no machine here has: it
 * answers from the platform LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(final Context context) {
        return new FusedLocationProviderClient(context);
    }
}
