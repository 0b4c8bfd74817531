/*
 * Converts one GeofenceJson into an IGeofence. Latitude and longitude become a Geopoint center,
 * most text fields pass through Safe.string, and the ownership text is mapped to a GeofenceOwner
 * by the ownership method.
 */
package melvalin.android.transform;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IGeopoint;

public class GeofenceTransformer implements ITransformer<GeofenceJson, IGeofence> {

    @Override
    public IGeofence apply(GeofenceJson json) {
        IGeopoint point = Geopoint.builder()
                .latitude(json.getLatitude())
                .longitude(json.getLongitude())
                .build();
        // The map URL is the one text field handed to the builder directly rather than through
        // Safe.string, so a null from the JSON reaches the domain object; the map presenter drops
        // geofences whose map URL is null.
        return Geofence.builder()
                .name(Safe.string(json.getName()))
                .id(json.getId())
                .center(point)
                .ownership(ownership(json.getOwnership()))
                .primaryEmail(Safe.string(json.getPrimaryEmail()))
                .altEmail1(Safe.string(json.getAlternateEmail1()))
                .altEmail2(Safe.string(json.getAlternateEmail2()))
                .altEmail3(Safe.string(json.getAlternateEmail3()))
                .altEmail4(Safe.string(json.getAlternateEmail4()))
                .addressLine1(Safe.string(json.getAddressLine1()))
                .addressLine2(Safe.string(json.getAddressLine2()))
                .city(Safe.string(json.getCity()))
                .state(Safe.string(json.getState()))
                .postalCode(Safe.string(json.getPostalCode()))
                .mapUrl(json.getMapUrl())
                .build();
    }

    /**
     * Compares the API text case-insensitively with each owner's API value in declaration order
     * and returns the first match. Null or unmatched text gives UNKNOWN. For example, if an
     * owner's API value were "x", both "x" and "X" would map to that owner.
     */
    @VisibleForTesting
    static GeofenceOwner ownership(@Nullable String ownership) {
        if (ownership != null) {
            for (GeofenceOwner owner : GeofenceOwner.values()) {
                if (owner.getApiValue().equalsIgnoreCase(ownership)) {
                    return owner;
                }
            }
            return GeofenceOwner.UNKNOWN;
        } else {
            return GeofenceOwner.UNKNOWN;
        }
    }
}
