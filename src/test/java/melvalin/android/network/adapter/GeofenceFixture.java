/*
 * Supplies a Geofence builder with every property set, so a test can build a complete geofence or
 * change or clear one property before build(), as the Gson tests do with mapUrl.
 */
package melvalin.android.network.adapter;

import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.Geopoint;

/**
 * A geofence with every property set.
 */
public final class GeofenceFixture {
    private GeofenceFixture() {}

    public static Geofence.Builder builder() {
        // The unused email and address fields get empty strings, not nulls, so every property
        // counts as set.
        return Geofence.builder()
                .name("Downtown").id("loc-1")
                .center(Geopoint.builder().latitude(41.8).longitude(-87.6).build())
                .ownership(GeofenceOwner.PARTNER)
                .primaryEmail("a@x").altEmail1("b@x").altEmail2("").altEmail3("").altEmail4("")
                .addressLine1("1 Main St").addressLine2("").city("Chicago").state("IL").postalCode("60601")
                .mapUrl("https://maps/loc-1");
    }
}
