/*
 * Value type for a map point that crosses three boundaries. Android parcels go through CREATOR and
 * writeToParcel, JSON goes through the Gson adapter from typeAdapter, and code uses the builder.
 * Equality compares values against any IGeopoint, so points from other implementations are equal
 * when their coordinates match.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Immutable latitude and longitude pair, written to JSON as {"latitude": .., "longitude": ..}.
 */
public final class Geopoint implements IGeopoint {

    public static final Parcelable.Creator<Geopoint> CREATOR = new Parcelable.Creator<Geopoint>() {
        @Override
        public Geopoint createFromParcel(final Parcel in) {
            // Java evaluates arguments left to right, so the first double read is the latitude,
            // matching the order writeToParcel writes them.
            return new Geopoint(in.readDouble(), in.readDouble());
        }

        @Override
        public Geopoint[] newArray(final int size) {
            return new Geopoint[size];
        }
    };

    private final double mLatitude;
    private final double mLongitude;

    private Geopoint(final double latitude, final double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static TypeAdapter<IGeopoint> typeAdapter() {
        return new TypeAdapter<IGeopoint>() {
            @Override
            public void write(final JsonWriter out, final IGeopoint point) throws IOException {
                out.beginObject();
                out.name("latitude").value(point.latitude());
                out.name("longitude").value(point.longitude());
                out.endObject();
            }

            @Override
            public IGeopoint read(final JsonReader in) throws IOException {
                // The builder starts at 0.0 for both values, so a missing key yields 0.0; for
                // example, {"latitude":5} gives (5.0, 0.0).
                Builder builder = builder();
                // A JSON null here makes beginObject throw, since nothing checks for null first.
                in.beginObject();
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "latitude":
                            builder.latitude(in.nextDouble());
                            break;
                        case "longitude":
                            builder.longitude(in.nextDouble());
                            break;
                        default:
                            // Unknown keys such as "altitude" are skipped so the reader stays in
                            // step with the stream.
                            in.skipValue();
                    }
                }
                in.endObject();
                return builder.build();
            }
        };
    }

    @Override
    public double latitude() {
        return mLatitude;
    }

    @Override
    public double longitude() {
        return mLongitude;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order must match createFromParcel, which reads the latitude first.
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof IGeopoint)) {
            return false;
        }
        IGeopoint that = (IGeopoint) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(mLatitude, that.latitude()) == 0 && Double.compare(mLongitude, that.longitude()) == 0;
    }

    @Override
    public int hashCode() {
        // Double.hashCode follows the same bit-level equality as Double.compare, so equal
        // Geopoints hash alike. The multiplication can wrap past the int range.
        return 31 * Double.hashCode(mLatitude) + Double.hashCode(mLongitude);
    }

    /**
     * The builder is mutable and reusable: build takes a snapshot, so later setter calls do not
     * change points already built.
     */
    public static final class Builder {
        private double mLatitude;
        private double mLongitude;

        public Builder latitude(final double latitude) {
            mLatitude = latitude;
            return this;
        }

        public Builder longitude(final double longitude) {
            mLongitude = longitude;
            return this;
        }

        public Geopoint build() {
            return new Geopoint(mLatitude, mLongitude);
        }
    }
}
