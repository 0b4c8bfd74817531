/*
 * Lists who runs a geofence's location; each constant is paired with the lowercase string the API
 * uses for it.
 */
package melvalin.android.model.domain;

/**
 * Who runs a geofence's location. WritableGeofence parcels the ordinal, so the order is fixed.
 */
public enum GeofenceOwner {
    OWNED("owned"),
    PARTNER("partner"),
    /**
     * Add new constants after this one so the existing ordinals keep their meaning.
     */
    UNKNOWN("unknown");

    private final String mApiValue;

    GeofenceOwner(final String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * The ownership value as the API spells it.
     */
    public String getApiValue() {
        return mApiValue;
    }
}
