/*
 * Holds one snapshot of what the maps view should show. Each static factory creates an instance
 * tagged with one State and fills only the fields that state uses. All other fields stay null or
 * 0.0, so a reader checks getState before using any other getter.
 */
package melvalin.android.ui.activity.state;

import android.support.annotation.NonNull;

import melvalin.android.model.domain.IGeofence;

import java.util.List;

public final class MapsActivityState {
    private final State             mState;
    /**
     * Set only by locationsFound, which stores the caller's list reference as given.
     */
    private List<IGeofence>         mLocations;
    private String                  mUrl;
    private String                  mTitle;
    /**
     * Latitude and longitude are written only by userLocationFound; in every other state both read
     * as 0.0, which is also a valid coordinate.
     */
    private double                  mLat;
    private double                  mLon;

    public static MapsActivityState loading() {
        return new MapsActivityState(State.LOADING);
    }

    public static MapsActivityState userLocationFound(double lat, double lon) {
        MapsActivityState mapsActivityState = new MapsActivityState(State.USER_LOCATION_FOUND);
        mapsActivityState.mLat = lat;
        mapsActivityState.mLon = lon;
        return mapsActivityState;
    }

    public static MapsActivityState locationsFound(List<IGeofence> locations) {
        MapsActivityState mapsActivityState = new MapsActivityState(State.LOCATIONS_FOUND);
        mapsActivityState.mLocations = locations;
        return mapsActivityState;
    }

    public static MapsActivityState noLocations() {
        return new MapsActivityState(State.NO_LOCATIONS);
    }

    public static MapsActivityState showUrl(String url, String title) {
        MapsActivityState mapsActivityState = new MapsActivityState(State.SHOW_URL);
        mapsActivityState.mUrl = url;
        mapsActivityState.mTitle = title;
        return mapsActivityState;
    }

    /**
     * Private, so instances come only from the factories and each state carries only its own
     * fields.
     */
    private MapsActivityState(@NonNull State state) {
        mState = state;
    }

    @NonNull
    public State getState() {
        return mState;
    }

    /**
     * Null unless the state is LOCATIONS_FOUND, and may still be null if locationsFound received
     * null.
     */
    public List<IGeofence> getLocations() {
        return mLocations;
    }

    /**
     * Url and title are set only by showUrl and are null in every other state.
     */
    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public double getLatitude() {
        return mLat;
    }

    public double getLongitude() {
        return mLon;
    }

    public enum State {
        LOADING,
        USER_LOCATION_FOUND,
        LOCATIONS_FOUND,
        NO_LOCATIONS,
        SHOW_URL
    }
}
