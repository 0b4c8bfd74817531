/*
 * Routes Gson's adapter lookups by raw type. Each check uses isAssignableFrom, so subtypes match
 * as well.
 */
package melvalin.android.network.adapter;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.IGeopoint;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the adapters of the value classes: GeofenceJson, Geofence and IGeopoint (which
 * Geofence's adapter asks for). Every other type is left to Gson.
 */
public final class GsonTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static TypeAdapterFactory create() {
        return new GsonTypeAdapterFactory();
    }

    private GsonTypeAdapterFactory() {}

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The checks run in this order and the first match wins. For example, a field typed
        // Geopoint has raw type Geopoint, which IGeopoint is assignable from, so it gets the
        // geopoint adapter.
        if (GeofenceJson.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GeofenceJson.typeAdapter(gson);
        } else if (Geofence.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Geofence.typeAdapter(gson);
        } else if (IGeopoint.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Geopoint.typeAdapter();
        }
        // Null tells Gson that this factory does not handle the type, so Gson moves on to its
        // other factories.
        return null;
    }
}
