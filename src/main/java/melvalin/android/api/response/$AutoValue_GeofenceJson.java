/*
 * Holds one geofence record as seventeen final fields and gives it value semantics. The
 * constructor rejects a null id or accountId and accepts null for every other String, and each
 * getter returns its field and carries the JSON key it maps to. equals, hashCode and toString walk
 * the same fields in the same order. equals compares through the other object's getters, so any
 * GeofenceJson with matching values counts as equal. AutoValue_GeofenceJson extends this class and
 * is what the Gson adapter's read builds.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_GeofenceJson extends GeofenceJson {

  private final String name;
  /**
   * id and accountId are the only reference fields that can never be null once construction
   * finishes, which is why equals and hashCode call methods on them directly.
   */
  private final String id;
  private final String addressLine1;
  private final String addressLine2;
  private final String city;
  private final String state;
  private final String postalCode;
  /**
   * Coordinates are primitives and cannot be null, so equals and hashCode handle them through
   * their bit patterns instead of a null check.
   */
  private final double latitude;
  private final double longitude;
  private final String accountId;
  private final String ownership;
  private final String primaryEmail;
  private final String alternateEmail1;
  private final String alternateEmail2;
  private final String alternateEmail3;
  private final String alternateEmail4;
  private final String mapUrl;

  /**
   * Stores each argument as given, with no copying or trimming. Only id and accountId are checked,
   * and an empty string passes for either.
   */
  $AutoValue_GeofenceJson(
      @Nullable String name,
      String id,
      @Nullable String addressLine1,
      @Nullable String addressLine2,
      @Nullable String city,
      @Nullable String state,
      @Nullable String postalCode,
      double latitude,
      double longitude,
      String accountId,
      @Nullable String ownership,
      @Nullable String primaryEmail,
      @Nullable String alternateEmail1,
      @Nullable String alternateEmail2,
      @Nullable String alternateEmail3,
      @Nullable String alternateEmail4,
      @Nullable String mapUrl) {
    this.name = name;
    // Throwing here, before any further assignment, means no instance ever exists with a null id.
    // The message names the missing field, for example "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.state = state;
    this.postalCode = postalCode;
    this.latitude = latitude;
    this.longitude = longitude;
    // Same rule for accountId. Because id is checked first, input missing both reports "Null id".
    if (accountId == null) {
      throw new NullPointerException("Null accountId");
    }
    this.accountId = accountId;
    this.ownership = ownership;
    this.primaryEmail = primaryEmail;
    this.alternateEmail1 = alternateEmail1;
    this.alternateEmail2 = alternateEmail2;
    this.alternateEmail3 = alternateEmail3;
    this.alternateEmail4 = alternateEmail4;
    this.mapUrl = mapUrl;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("id")
  @Override
  public String getId() {
    return id;
  }

  @SerializedName("address_line_1")
  @Nullable
  @Override
  public String getAddressLine1() {
    return addressLine1;
  }

  @SerializedName("address_line_2")
  @Nullable
  @Override
  public String getAddressLine2() {
    return addressLine2;
  }

  @SerializedName("city")
  @Nullable
  @Override
  public String getCity() {
    return city;
  }

  /**
   * The getter is getState but the JSON key is "state_or_province".
   */
  @SerializedName("state_or_province")
  @Nullable
  @Override
  public String getState() {
    return state;
  }

  @SerializedName("postal_code")
  @Nullable
  @Override
  public String getPostalCode() {
    return postalCode;
  }

  @SerializedName("latitude")
  @Override
  public double getLatitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public double getLongitude() {
    return longitude;
  }

  @SerializedName("account_id")
  @Override
  public String getAccountId() {
    return accountId;
  }

  @SerializedName("ownership")
  @Nullable
  @Override
  public String getOwnership() {
    return ownership;
  }

  @SerializedName("primary_email")
  @Nullable
  @Override
  public String getPrimaryEmail() {
    return primaryEmail;
  }

  /**
   * The alternate email keys carry a "location_" prefix that primary_email lacks.
   */
  @SerializedName("location_alternate_email_1")
  @Nullable
  @Override
  public String getAlternateEmail1() {
    return alternateEmail1;
  }

  @SerializedName("location_alternate_email_2")
  @Nullable
  @Override
  public String getAlternateEmail2() {
    return alternateEmail2;
  }

  @SerializedName("location_alternate_email_3")
  @Nullable
  @Override
  public String getAlternateEmail3() {
    return alternateEmail3;
  }

  @SerializedName("location_alternate_email_4")
  @Nullable
  @Override
  public String getAlternateEmail4() {
    return alternateEmail4;
  }

  @SerializedName("map_url")
  @Nullable
  @Override
  public String getMapUrl() {
    return mapUrl;
  }

  /**
   * Null fields print as the text "null" and doubles use Java's default formatting, so latitude
   * 12.5 appears as "latitude=12.5".
   */
  @Override
  public String toString() {
    return "GeofenceJson{"
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "addressLine1=" + addressLine1 + ", "
        + "addressLine2=" + addressLine2 + ", "
        + "city=" + city + ", "
        + "state=" + state + ", "
        + "postalCode=" + postalCode + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "accountId=" + accountId + ", "
        + "ownership=" + ownership + ", "
        + "primaryEmail=" + primaryEmail + ", "
        + "alternateEmail1=" + alternateEmail1 + ", "
        + "alternateEmail2=" + alternateEmail2 + ", "
        + "alternateEmail3=" + alternateEmail3 + ", "
        + "alternateEmail4=" + alternateEmail4 + ", "
        + "mapUrl=" + mapUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GeofenceJson qualifies, not only this class, because the comparison goes through the
    // other object's getters. A null or a non-GeofenceJson fails instanceof and returns false.
    if (o instanceof GeofenceJson) {
      GeofenceJson that = (GeofenceJson) o;
      // Nullable fields use a null-safe test where two nulls are equal, while id and accountId
      // call equals directly. Doubles compare by bit pattern, so NaN equals NaN while 0.0 and -0.0
      // differ, which keeps equals consistent with hashCode.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && this.id.equals(that.getId())
           && ((this.addressLine1 == null) ? (that.getAddressLine1() == null) : this.addressLine1.equals(that.getAddressLine1()))
           && ((this.addressLine2 == null) ? (that.getAddressLine2() == null) : this.addressLine2.equals(that.getAddressLine2()))
           && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
           && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
           && ((this.postalCode == null) ? (that.getPostalCode() == null) : this.postalCode.equals(that.getPostalCode()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
           && this.accountId.equals(that.getAccountId())
           && ((this.ownership == null) ? (that.getOwnership() == null) : this.ownership.equals(that.getOwnership()))
           && ((this.primaryEmail == null) ? (that.getPrimaryEmail() == null) : this.primaryEmail.equals(that.getPrimaryEmail()))
           && ((this.alternateEmail1 == null) ? (that.getAlternateEmail1() == null) : this.alternateEmail1.equals(that.getAlternateEmail1()))
           && ((this.alternateEmail2 == null) ? (that.getAlternateEmail2() == null) : this.alternateEmail2.equals(that.getAlternateEmail2()))
           && ((this.alternateEmail3 == null) ? (that.getAlternateEmail3() == null) : this.alternateEmail3.equals(that.getAlternateEmail3()))
           && ((this.alternateEmail4 == null) ? (that.getAlternateEmail4() == null) : this.alternateEmail4.equals(that.getAlternateEmail4()))
           && ((this.mapUrl == null) ? (that.getMapUrl() == null) : this.mapUrl.equals(that.getMapUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
    // the field's hash, with null counting as 0; int overflow wraps silently. Tracing the start: h
    // becomes 1000003, a null name XORs 0 and leaves it, and the next multiply overflows to
    // -721379959 before id's hash is mixed in. Reordering the steps changes the hash values but
    // not equality.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (addressLine1 == null) ? 0 : addressLine1.hashCode();
    h *= 1000003;
    h ^= (addressLine2 == null) ? 0 : addressLine2.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : state.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h *= 1000003;
    // The double's 64-bit pattern is folded to 32 bits by XORing its upper and lower halves. 0.0,
    // whose bits are all zero, contributes 0, while -0.0 does not.
    h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h *= 1000003;
    h ^= accountId.hashCode();
    h *= 1000003;
    h ^= (ownership == null) ? 0 : ownership.hashCode();
    h *= 1000003;
    h ^= (primaryEmail == null) ? 0 : primaryEmail.hashCode();
    h *= 1000003;
    h ^= (alternateEmail1 == null) ? 0 : alternateEmail1.hashCode();
    h *= 1000003;
    h ^= (alternateEmail2 == null) ? 0 : alternateEmail2.hashCode();
    h *= 1000003;
    h ^= (alternateEmail3 == null) ? 0 : alternateEmail3.hashCode();
    h *= 1000003;
    h ^= (alternateEmail4 == null) ? 0 : alternateEmail4.hashCode();
    h *= 1000003;
    h ^= (mapUrl == null) ? 0 : mapUrl.hashCode();
    return h;
  }

}
