/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows each marker as a view in the given layout. A tap on a marker asks the info window adapter
 * for its window (else its contents) and shows it under the marker; a tap on that calls the info
 * window click listener. One info window shows at a time.
 */
public class GoogleMap {

    public interface InfoWindowAdapter {
        @Nullable
        View getInfoWindow(Marker marker);

        @Nullable
        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final ViewGroup mLayout;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private Marker mShownMarker;
    private int mMarkerCount;

    public GoogleMap(final ViewGroup layout) {
        mLayout = layout;
    }

    public void setInfoWindowAdapter(@Nullable final InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(@Nullable final OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void moveCamera(final CameraUpdate update) {
        mCameraPosition = new CameraPosition(
                update.mTarget != null ? update.mTarget : mCameraPosition.target,
                update.mZoom != null ? update.mZoom : mCameraPosition.zoom);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public Marker addMarker(final MarkerOptions options) {
        Marker marker = new Marker("m" + mMarkerCount++, options, mLayout);
        // A tap only shows the info window; Google Maps by default also moves the camera to centre
        // the marker.
        marker.getView().setOnClickListener(v -> showInfoWindow(marker));
        return marker;
    }

    private void showInfoWindow(final Marker marker) {
        if (mShownMarker != null) {
            mShownMarker.hideInfoWindow();
        }
        mShownMarker = marker;
        View window = null;
        if (mInfoWindowAdapter != null) {
            window = mInfoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
        // With no adapter, or both adapter methods returning null, no window shows, where Google
        // Maps would show its default title and snippet window.
        if (window != null) {
            window.setOnClickListener(v -> {
                if (mOnInfoWindowClickListener != null) {
                    mOnInfoWindowClickListener.onInfoWindowClick(marker);
                }
            });
            marker.showInfoWindow(window);
        }
    }
}
