/*
 * Public entry point to the geofence value type: callers get a Gson adapter from typeAdapter and a
 * fresh Builder from builder(), while the concrete classes behind both stay package-private. The
 * abstract Builder declares one setter per field plus build(). Its implementation refuses to build
 * while any field other than mapUrl is unset.
 */
package melvalin.android.model.domain;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Geofence implements IGeofence, Parcelable {

    /**
     * Each call creates a new adapter bound to the given Gson, which supplies the adapters for its
     * fields.
     */
    public static TypeAdapter<Geofence> typeAdapter(Gson gson) {
        return new $AutoValue_Geofence.GsonTypeAdapter(gson);
    }

    public static Geofence.Builder builder() {
        return new $$AutoValue_Geofence.Builder();
    }

    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder id(String id);

        public abstract Builder center(IGeopoint center);

        public abstract Builder ownership(@Nullable GeofenceOwner ownership);

        public abstract Builder primaryEmail(@Nullable String primaryEmail);

        public abstract Builder altEmail1(@Nullable String altEmail1);

        public abstract Builder altEmail2(@Nullable String altEmail2);

        public abstract Builder altEmail3(@Nullable String altEmail3);

        public abstract Builder altEmail4(@Nullable String altEmail4);

        public abstract Builder addressLine1(@Nullable String addressLine1);

        public abstract Builder addressLine2(@Nullable String addressLine2);

        public abstract Builder city(@Nullable String city);

        public abstract Builder state(@Nullable String state);

        public abstract Builder postalCode(@Nullable String postalCode);

        public abstract Builder mapUrl(@Nullable String mapUrl);

        public abstract Geofence build();
    }
}
