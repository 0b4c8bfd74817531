/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng mPosition;
    String mTitle;
    String mSnippet;
    BitmapDescriptor mIcon;

    public MarkerOptions position(final LatLng position) {
        // Takes null silently, where the SDK's position() throws on a null LatLng.
        mPosition = position;
        return this;
    }

    public MarkerOptions title(final String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions snippet(final String snippet) {
        mSnippet = snippet;
        return this;
    }

    public MarkerOptions icon(final BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }
}
