/*
 * Turns GeofenceJson, parsed from a fixed base object, into an IGeofence through
 * GeofenceTransformer. Only the ownership text varies between tests. The tests check
 * case-insensitive matching, the UNKNOWN fallback, that null strings become empty while mapUrl
 * stays null, and that latitude and longitude form the center.
 */
package melvalin.android.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class GeofenceTransformerTest {
    private final Gson mGson = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory.create()).create();

    /**
     * The argument is spliced in after the city value, so it must start with a comma or be empty.
     * The empty string leaves ownership out.
     */
    private IGeofence transform(final String ownership) {
        return new GeofenceTransformer().apply(mGson.fromJson("{\"id\":\"loc-1\",\"account_id\":\"a1\","
                + "\"latitude\":41.8,\"longitude\":-87.6,\"city\":\"Chicago\"" + ownership + "}", GeofenceJson.class));
    }

    @Test
    public void matchesOwnershipWithoutCase() {
        assertEquals(GeofenceOwner.PARTNER, transform(",\"ownership\":\"Partner\"").getOwnership());
        assertEquals(GeofenceOwner.OWNED, transform(",\"ownership\":\"OWNED\"").getOwnership());
    }

    @Test
    public void unknownOrMissingOwnershipIsUnknown() {
        // "franchise" matches no GeofenceOwner constant and a missing key is null; both map to
        // UNKNOWN and nothing throws.
        assertEquals(GeofenceOwner.UNKNOWN, transform(",\"ownership\":\"franchise\"").getOwnership());
        assertEquals(GeofenceOwner.UNKNOWN, transform("").getOwnership());
    }

    @Test
    public void nullStringsBecomeEmptyAndMapUrlStaysNull() {
        IGeofence geofence = transform("");

        assertEquals("", geofence.getName());
        assertEquals("", geofence.getAddressLine1());
        assertEquals("", geofence.getAltEmail4());
        assertEquals("Chicago", geofence.getCity());
        assertEquals(41.8, geofence.getCenter().latitude(), 0);
        assertEquals(-87.6, geofence.getCenter().longitude(), 0);
        assertNull(geofence.getMapUrl());
    }
}
