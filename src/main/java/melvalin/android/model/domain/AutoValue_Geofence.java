/*
 * Makes the geofence value type an Android Parcelable. writeToParcel flattens the fifteen fields
 * in a fixed order, and CREATOR reads them back in that same order to rebuild an instance through
 * the validating constructor chain.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Geofence extends $AutoValue_Geofence {
  AutoValue_Geofence(final String name, final String id, final IGeopoint center,
                     final GeofenceOwner ownership, final String primaryEmail,
                     final String altEmail1, final String altEmail2, final String altEmail3,
                     final String altEmail4, final String addressLine1, final String addressLine2,
                     final String city, final String state, final String postalCode,
                     final String mapUrl) {
    super(name, id, center, ownership, primaryEmail, altEmail1, altEmail2, altEmail3, altEmail4,
        addressLine1, addressLine2, city, state, postalCode, mapUrl);
  }

  /**
   * Ownership is stored as its constant name, and center as a nested Parcelable with the same
   * flags passed along. Changing the order of any write requires the same change in
   * createFromParcel.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getName());
    dest.writeString(this.getId());
    dest.writeParcelable(this.getCenter(), flags);
    dest.writeString(this.getOwnership().name());
    dest.writeString(this.getPrimaryEmail());
    dest.writeString(this.getAltEmail1());
    dest.writeString(this.getAltEmail2());
    dest.writeString(this.getAltEmail3());
    dest.writeString(this.getAltEmail4());
    dest.writeString(this.getAddressLine1());
    dest.writeString(this.getAddressLine2());
    dest.writeString(this.getCity());
    dest.writeString(this.getState());
    dest.writeString(this.getPostalCode());

    // A leading 1 marks a missing map URL, 0 is followed by the value
    if (this.getMapUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.getMapUrl());
    }
  }

  /**
   * Returns 0, reporting no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_Geofence> CREATOR
      = new Parcelable.Creator<AutoValue_Geofence>() {
    @Override
    public AutoValue_Geofence createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, which keeps each read matched to its write.
      // GeofenceOwner.valueOf turns the stored name back into the constant, and center is read
      // with IGeopoint's class loader.
      return new AutoValue_Geofence(in.readString(), in.readString(),
          in.readParcelable(IGeopoint.class.getClassLoader()),
          GeofenceOwner.valueOf(in.readString()),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null
      );
    }

    // Returns an array of the requested size with every slot null, as the Parcelable contract
    // expects.
    @Override
    public AutoValue_Geofence[] newArray(int size) {
      return new AutoValue_Geofence[size];
    }
  };
}
