/*
 * Holds one immutable geofence record: a name, id, centre point, owner, five e-mail addresses, a
 * postal address and an optional map URL. The constructor rejects null for every field except
 * mapUrl, so the other fourteen getters never return null, and equals, hashCode and toString all
 * read the same fifteen fields. The nested Builder collects values one setter at a time, either
 * from nothing or from an existing Geofence. Its build() checks the same required set before
 * calling the concrete AutoValue_Geofence constructor, which passes back up through this
 * constructor.
 */
package melvalin.android.model.domain;

import javax.annotation.Nullable;

/**
 * Abstract, so only subclasses are instantiated; the subclass chain adds JSON and parcel
 * conversion on top of the storage here.
 */
abstract class $$AutoValue_Geofence extends Geofence {

  private final String name;
  private final String id;
  private final IGeopoint center;
  private final GeofenceOwner ownership;
  private final String primaryEmail;
  private final String altEmail1;
  private final String altEmail2;
  private final String altEmail3;
  private final String altEmail4;
  private final String addressLine1;
  private final String addressLine2;
  private final String city;
  private final String state;
  private final String postalCode;
  /**
   * The only optional field; it may be null, and equals, hashCode and toString each allow for
   * that.
   */
  private final String mapUrl;

  $$AutoValue_Geofence(
      String name,
      String id,
      IGeopoint center,
      GeofenceOwner ownership,
      String primaryEmail,
      String altEmail1,
      String altEmail2,
      String altEmail3,
      String altEmail4,
      String addressLine1,
      String addressLine2,
      String city,
      String state,
      String postalCode,
      @Nullable String mapUrl) {
    // Checks run in field order, so when several arguments are null the exception names the first
    // one. For example, a null id and a null city report "Null id".
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (center == null) {
      throw new NullPointerException("Null center");
    }
    this.center = center;
    if (ownership == null) {
      throw new NullPointerException("Null ownership");
    }
    this.ownership = ownership;
    if (primaryEmail == null) {
      throw new NullPointerException("Null primaryEmail");
    }
    this.primaryEmail = primaryEmail;
    if (altEmail1 == null) {
      throw new NullPointerException("Null altEmail1");
    }
    this.altEmail1 = altEmail1;
    if (altEmail2 == null) {
      throw new NullPointerException("Null altEmail2");
    }
    this.altEmail2 = altEmail2;
    if (altEmail3 == null) {
      throw new NullPointerException("Null altEmail3");
    }
    this.altEmail3 = altEmail3;
    if (altEmail4 == null) {
      throw new NullPointerException("Null altEmail4");
    }
    this.altEmail4 = altEmail4;
    if (addressLine1 == null) {
      throw new NullPointerException("Null addressLine1");
    }
    this.addressLine1 = addressLine1;
    if (addressLine2 == null) {
      throw new NullPointerException("Null addressLine2");
    }
    this.addressLine2 = addressLine2;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (postalCode == null) {
      throw new NullPointerException("Null postalCode");
    }
    this.postalCode = postalCode;
    // Stored without a check; null means the geofence has no map URL.
    this.mapUrl = mapUrl;
  }

  /**
   * Getters return the stored references directly; every field is final, so the values cannot
   * change after construction.
   */
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public IGeopoint getCenter() {
    return center;
  }

  @Override
  public GeofenceOwner getOwnership() {
    return ownership;
  }

  @Override
  public String getPrimaryEmail() {
    return primaryEmail;
  }

  @Override
  public String getAltEmail1() {
    return altEmail1;
  }

  @Override
  public String getAltEmail2() {
    return altEmail2;
  }

  @Override
  public String getAltEmail3() {
    return altEmail3;
  }

  @Override
  public String getAltEmail4() {
    return altEmail4;
  }

  @Override
  public String getAddressLine1() {
    return addressLine1;
  }

  @Override
  public String getAddressLine2() {
    return addressLine2;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String getPostalCode() {
    return postalCode;
  }

  @Nullable
  @Override
  public String getMapUrl() {
    return mapUrl;
  }

  /**
   * Prints every field by name in declaration order, and a null map URL appears as mapUrl=null.
   */
  @Override
  public String toString() {
    return "Geofence{"
         + "name=" + name + ", "
         + "id=" + id + ", "
         + "center=" + center + ", "
         + "ownership=" + ownership + ", "
         + "primaryEmail=" + primaryEmail + ", "
         + "altEmail1=" + altEmail1 + ", "
         + "altEmail2=" + altEmail2 + ", "
         + "altEmail3=" + altEmail3 + ", "
         + "altEmail4=" + altEmail4 + ", "
         + "addressLine1=" + addressLine1 + ", "
         + "addressLine2=" + addressLine2 + ", "
         + "city=" + city + ", "
         + "state=" + state + ", "
         + "postalCode=" + postalCode + ", "
         + "mapUrl=" + mapUrl
        + "}";
  }

  /**
   * Compares against any Geofence by reading the other side through its getters, so objects of
   * different concrete classes are equal when all fifteen values match. The fourteen required
   * fields here are never null, so only mapUrl needs a null-aware comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Geofence) {
      Geofence that = (Geofence) o;
      return (this.name.equals(that.getName()))
           && (this.id.equals(that.getId()))
           && (this.center.equals(that.getCenter()))
           && (this.ownership.equals(that.getOwnership()))
           && (this.primaryEmail.equals(that.getPrimaryEmail()))
           && (this.altEmail1.equals(that.getAltEmail1()))
           && (this.altEmail2.equals(that.getAltEmail2()))
           && (this.altEmail3.equals(that.getAltEmail3()))
           && (this.altEmail4.equals(that.getAltEmail4()))
           && (this.addressLine1.equals(that.getAddressLine1()))
           && (this.addressLine2.equals(that.getAddressLine2()))
           && (this.city.equals(that.getCity()))
           && (this.state.equals(that.getState()))
           && (this.postalCode.equals(that.getPostalCode()))
           && ((this.mapUrl == null) ? (that.getMapUrl() == null) : this.mapUrl.equals(that.getMapUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn: multiply the running value by 1000003, then XOR in the field's
    // hash, and let int overflow wrap. On the first step h becomes 1 × 1000003 = 1000003 before
    // name's hash is mixed in. Field order matters, and a null mapUrl contributes 0, which keeps
    // this consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= center.hashCode();
    h *= 1000003;
    h ^= ownership.hashCode();
    h *= 1000003;
    h ^= primaryEmail.hashCode();
    h *= 1000003;
    h ^= altEmail1.hashCode();
    h *= 1000003;
    h ^= altEmail2.hashCode();
    h *= 1000003;
    h ^= altEmail3.hashCode();
    h *= 1000003;
    h ^= altEmail4.hashCode();
    h *= 1000003;
    h ^= addressLine1.hashCode();
    h *= 1000003;
    h ^= addressLine2.hashCode();
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= postalCode.hashCode();
    h *= 1000003;
    h ^= (mapUrl == null) ? 0 : mapUrl.hashCode();
    return h;
  }

  /**
   * Mutable and unchecked while values are being set: each setter stores its argument as given,
   * null included, and returns this for chaining. Nothing is validated until build().
   */
  static final class Builder extends Geofence.Builder {
    private String name;
    private String id;
    private IGeopoint center;
    private GeofenceOwner ownership;
    private String primaryEmail;
    private String altEmail1;
    private String altEmail2;
    private String altEmail3;
    private String altEmail4;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String postalCode;
    private String mapUrl;
    /**
     * Starts with every field null, so each required field must be set before build().
     */
    Builder() {
    }
    /**
     * Copies all fifteen values from an existing Geofence through its getters, so changing a few
     * setters and calling build() yields a variant of that source.
     */
    Builder(Geofence source) {
      this.name = source.getName();
      this.id = source.getId();
      this.center = source.getCenter();
      this.ownership = source.getOwnership();
      this.primaryEmail = source.getPrimaryEmail();
      this.altEmail1 = source.getAltEmail1();
      this.altEmail2 = source.getAltEmail2();
      this.altEmail3 = source.getAltEmail3();
      this.altEmail4 = source.getAltEmail4();
      this.addressLine1 = source.getAddressLine1();
      this.addressLine2 = source.getAddressLine2();
      this.city = source.getCity();
      this.state = source.getState();
      this.postalCode = source.getPostalCode();
      this.mapUrl = source.getMapUrl();
    }
    @Override
    public Geofence.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Geofence.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Geofence.Builder center(IGeopoint center) {
      this.center = center;
      return this;
    }
    @Override
    public Geofence.Builder ownership(GeofenceOwner ownership) {
      this.ownership = ownership;
      return this;
    }
    @Override
    public Geofence.Builder primaryEmail(String primaryEmail) {
      this.primaryEmail = primaryEmail;
      return this;
    }
    @Override
    public Geofence.Builder altEmail1(String altEmail1) {
      this.altEmail1 = altEmail1;
      return this;
    }
    @Override
    public Geofence.Builder altEmail2(String altEmail2) {
      this.altEmail2 = altEmail2;
      return this;
    }
    @Override
    public Geofence.Builder altEmail3(String altEmail3) {
      this.altEmail3 = altEmail3;
      return this;
    }
    @Override
    public Geofence.Builder altEmail4(String altEmail4) {
      this.altEmail4 = altEmail4;
      return this;
    }
    @Override
    public Geofence.Builder addressLine1(String addressLine1) {
      this.addressLine1 = addressLine1;
      return this;
    }
    @Override
    public Geofence.Builder addressLine2(String addressLine2) {
      this.addressLine2 = addressLine2;
      return this;
    }
    @Override
    public Geofence.Builder city(String city) {
      this.city = city;
      return this;
    }
    @Override
    public Geofence.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public Geofence.Builder postalCode(String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public Geofence.Builder mapUrl(@Nullable String mapUrl) {
      this.mapUrl = mapUrl;
      return this;
    }
    /**
     * Collects the names of every unset required field before failing, so a single exception
     * reports all of them. With only id and city unset, the message is "Missing required
     * properties: id city". mapUrl is not checked and may be left unset.
     */
    @Override
    public Geofence build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (id == null) {
        missing += " id";
      }
      if (center == null) {
        missing += " center";
      }
      if (ownership == null) {
        missing += " ownership";
      }
      if (primaryEmail == null) {
        missing += " primaryEmail";
      }
      if (altEmail1 == null) {
        missing += " altEmail1";
      }
      if (altEmail2 == null) {
        missing += " altEmail2";
      }
      if (altEmail3 == null) {
        missing += " altEmail3";
      }
      if (altEmail4 == null) {
        missing += " altEmail4";
      }
      if (addressLine1 == null) {
        missing += " addressLine1";
      }
      if (addressLine2 == null) {
        missing += " addressLine2";
      }
      if (city == null) {
        missing += " city";
      }
      if (state == null) {
        missing += " state";
      }
      if (postalCode == null) {
        missing += " postalCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Creates the concrete subclass rather than this abstract one, so the result also supports
      // JSON and parcel conversion; that constructor repeats the null checks.
      return new AutoValue_Geofence(
          this.name,
          this.id,
          this.center,
          this.ownership,
          this.primaryEmail,
          this.altEmail1,
          this.altEmail2,
          this.altEmail3,
          this.altEmail4,
          this.addressLine1,
          this.addressLine2,
          this.city,
          this.state,
          this.postalCode,
          this.mapUrl);
    }
  }

}
