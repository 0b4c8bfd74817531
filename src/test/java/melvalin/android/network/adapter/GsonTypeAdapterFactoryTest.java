/*
 * Checks the Gson that uses only GsonTypeAdapterFactory. GeofenceJson is read and written by
 * snake_case keys, and null values and unknown keys are skipped. A null id fails with
 * NullPointerException. A Geofence round-trips through JSON, with a nested center and its
 * ownership written as the enum constant's name.
 */
package melvalin.android.network.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.GeofenceOwner;
import melvalin.android.model.domain.Geopoint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.Test;

/**
 * The Gson that ApplicationModule builds: the type adapter factory registered on a GsonBuilder.
 */
public class GsonTypeAdapterFactoryTest {
    private final Gson mGson = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory.create()).create();

    /**
     * Unknown keys such as brand_id and the nested extra object are skipped whole. The absent
     * longitude reads as 0.0, the default for a double, and state comes from the state_or_province
     * key.
     */
    @Test
    public void readsGeofenceJsonBySnakeCaseKeysSkippingNullsAndUnknownKeys() {
        GeofenceJson json = mGson.fromJson("{\"id\":\"loc-1\",\"account_id\":\"a1\",\"name\":null,"
                + "\"address_line_1\":\"1 Main St\",\"state_or_province\":\"IL\",\"latitude\":41.5,"
                + "\"brand_id\":\"b1\",\"extra\":{\"nested\":[1,2]},\"map_url\":\"https://m\"}", GeofenceJson.class);

        assertEquals("loc-1", json.getId());
        assertEquals("a1", json.getAccountId());
        assertNull(json.getName());
        assertEquals("1 Main St", json.getAddressLine1());
        assertEquals("IL", json.getState());
        assertEquals(41.5, json.getLatitude(), 0);
        assertEquals(0.0, json.getLongitude(), 0);
        assertEquals("https://m", json.getMapUrl());
    }

    /**
     * Written keys follow the adapter's own order, not the input order: id, city, latitude,
     * longitude, then account_id. Null fields are left out, but the unset doubles are written as
     * 0.0.
     */
    @Test
    public void writesGeofenceJsonBySnakeCaseKeysLeavingOutNulls() {
        GeofenceJson json = mGson.fromJson("{\"id\":\"loc-1\",\"account_id\":\"a1\",\"city\":\"Chicago\"}", GeofenceJson.class);

        assertEquals("{\"id\":\"loc-1\",\"city\":\"Chicago\",\"latitude\":0.0,\"longitude\":0.0,\"account_id\":\"a1\"}",
                mGson.toJson(json));
    }

    @Test
    public void rejectsGeofenceJsonWithoutId() {
        // A null id makes reading fail instead of producing a GeofenceJson without an id.
        assertThrows(NullPointerException.class,
                () -> mGson.fromJson("{\"id\":null,\"account_id\":\"a1\"}", GeofenceJson.class));
    }

    @Test
    public void writesAndReadsGeofenceWithItsCenter() {
        // mapUrl is cleared so the round trip also covers a null optional property: reading it
        // back must still give an equal Geofence.
        Geofence geofence = GeofenceFixture.builder().mapUrl(null).build();

        String json = mGson.toJson(geofence);

        assertTrue(json, json.contains("\"center\":{\"latitude\":41.8,\"longitude\":-87.6}"));
        assertTrue(json, json.contains("\"ownership\":\"PARTNER\""));
        assertEquals(geofence, mGson.fromJson(json, Geofence.class));
        assertEquals(Geopoint.builder().latitude(41.8).longitude(-87.6).build(), geofence.getCenter());
        assertEquals(GeofenceOwner.PARTNER, mGson.fromJson(json, Geofence.class).getOwnership());
    }

    @Test
    public void rejectsGeofenceWithoutRequiredProperty() {
        // Removing the city pair and its comma leaves valid JSON that lacks a required property.
        // The replace matches only because another key follows city in the written order.
        String json = mGson.toJson(GeofenceFixture.builder().build()).replace("\"city\":\"Chicago\",", "");

        assertThrows(NullPointerException.class, () -> mGson.fromJson(json, Geofence.class));
    }
}
