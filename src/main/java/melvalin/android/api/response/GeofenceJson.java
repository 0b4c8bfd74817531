/*
 * Public type for a geofence record: abstract getters, each tagged with its JSON key and marked
 * @Nullable where absence is allowed, plus a static factory for the Gson adapter that reads and
 * writes it. Instances come from that adapter's read or from the package-private subclasses in
 * this package. id and accountId are never null on any instance those subclasses build.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class GeofenceJson {

  /**
   * Builds a new adapter on each call and resolves its delegate adapters from the given gson at
   * that time.
   */
  public static TypeAdapter<GeofenceJson> typeAdapter(Gson gson) {
    return new AutoValue_GeofenceJson.GsonTypeAdapter(gson);
  }

  @SerializedName("name") @Nullable public abstract String getName();

  @SerializedName("id") public abstract String getId();

  @SerializedName("address_line_1") @Nullable public abstract String getAddressLine1();

  @SerializedName("address_line_2") @Nullable public abstract String getAddressLine2();

  @SerializedName("city") @Nullable public abstract String getCity();

  @SerializedName("state_or_province") @Nullable public abstract String getState();

  @SerializedName("postal_code") @Nullable public abstract String getPostalCode();

  /**
   * Coordinates are primitive, so they are never null. When JSON gives no value, they are read as
   * 0.0.
   */
  @SerializedName("latitude") public abstract double getLatitude();

  @SerializedName("longitude") public abstract double getLongitude();

  @SerializedName("account_id") public abstract String getAccountId();

  @SerializedName("ownership") @Nullable public abstract String getOwnership();

  @SerializedName("primary_email") @Nullable public abstract String getPrimaryEmail();

  @SerializedName("location_alternate_email_1") @Nullable public abstract String getAlternateEmail1();

  @SerializedName("location_alternate_email_2") @Nullable public abstract String getAlternateEmail2();

  @SerializedName("location_alternate_email_3") @Nullable public abstract String getAlternateEmail3();

  @SerializedName("location_alternate_email_4") @Nullable public abstract String getAlternateEmail4();

  @SerializedName("map_url") @Nullable public abstract String getMapUrl();

  /**
   * Constant names do not all match their keys: STATE holds "state_or_province" and EMAIL holds
   * "primary_email".
   */
  private interface Json {
    String NAME = "name";
    String ID = "id";
    String ADDRESS_LINE_1 = "address_line_1";
    String ADDRESS_LINE_2 = "address_line_2";
    String CITY = "city";
    String STATE = "state_or_province";
    String POSTAL_CODE = "postal_code";
    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";
    String ACCOUNT_ID = "account_id";
    String OWNERSHIP = "ownership";
    String EMAIL = "primary_email";
    String EMAIL_ALT1 = "location_alternate_email_1";
    String EMAIL_ALT2 = "location_alternate_email_2";
    String EMAIL_ALT3 = "location_alternate_email_3";
    String EMAIL_ALT4 = "location_alternate_email_4";
    String MAP_URL = "map_url";
  }
}
