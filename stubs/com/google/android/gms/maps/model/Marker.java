/*
 * Stand-in for the Google Maps SDK (Google Play services), which no machine here has: a plain map
 * that lists its markers as views. Only the members this app calls, plus the camera read-out.
 */
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A marker shown as a text view (its title, beside its icon) tagged with the marker.
 */
public final class Marker {
    private final String mId;
    private final MarkerOptions mOptions;
    private final ViewGroup mLayout;
    private final TextView mView;
    private View mInfoWindow;

    public Marker(final String id, final MarkerOptions options, final ViewGroup layout) {
        mId = id;
        mOptions = options;
        mLayout = layout;
        // Shows the marker as a row in a plain layout, so the stored position never places it,
        // unlike the SDK.
        mView = new TextView(layout.getContext());
        mView.setText(options.mTitle);
        if (options.mIcon != null) {
            mView.setCompoundDrawablesWithIntrinsicBounds(options.mIcon.mResourceId, 0, 0, 0);
        }
        mView.setTag(this);
        layout.addView(mView);
    }

    public String getId() {
        return mId;
    }

    public LatLng getPosition() {
        return mOptions.mPosition;
    }

    public String getTitle() {
        return mOptions.mTitle;
    }

    public String getSnippet() {
        return mOptions.mSnippet;
    }

    public void remove() {
        hideInfoWindow();
        mLayout.removeView(mView);
    }

    public void hideInfoWindow() {
        if (mInfoWindow != null) {
            mLayout.removeView(mInfoWindow);
            mInfoWindow = null;
        }
    }

    /**
     * The marker's view, which the map makes tappable.
     */
    public View getView() {
        return mView;
    }

    /**
     * Shows the window the map got for this marker, right under it.
     */
    public void showInfoWindow(final View window) {
        // Takes the window view from the caller, while the SDK's showInfoWindow takes no argument.
        hideInfoWindow();
        mInfoWindow = window;
        mLayout.addView(window, mLayout.indexOfChild(mView) + 1);
    }
}
