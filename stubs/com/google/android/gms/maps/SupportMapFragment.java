/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A fragment whose view is the map: a column of marker views.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap mMap;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        mMap = new GoogleMap(layout);
        return layout;
    }

    /**
     * Hands the map to the callback on the main thread, later, as the real map does.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // If the view has not been created yet, the callback gets null, whereas the SDK waits
        // until the map exists.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(mMap));
    }
}
