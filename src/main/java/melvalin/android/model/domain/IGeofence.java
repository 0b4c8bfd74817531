/*
 * Read-only view of a location: its identity, map center, ownership, up to five contact emails,
 * postal address and a map URL that may be null.
 */
package melvalin.android.model.domain;

import android.support.annotation.Nullable;

public interface IGeofence {
    String getName();

    String getId();

    IGeopoint getCenter();

    GeofenceOwner getOwnership();

    String getPrimaryEmail();

    String getAltEmail1();

    String getAltEmail2();

    String getAltEmail3();

    String getAltEmail4();

    String getAddressLine1();

    String getAddressLine2();

    String getCity();

    String getState();

    String getPostalCode();

    @Nullable
    String getMapUrl();
}
