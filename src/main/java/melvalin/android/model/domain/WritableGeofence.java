/*
 * Holds a geofence's fields in mutable form so it can travel through an Android Parcel.
 * fromIGeofence copies any IGeofence into one, and toGeofence builds a Geofence back out through
 * its builder. Ownership is kept as the GeofenceOwner ordinal, and both getOwnership and
 * toGeofence turn it back into a constant through GeofenceOwner.values(). The Parcel constructor
 * and writeToParcel must handle the fields in the same order, because a Parcel is a plain sequence
 * of values with no field names.
 */
package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import javax.annotation.Nullable;

public class WritableGeofence
    implements
        IGeofence,
        Parcelable {
    
    /**
     * Android calls this to rebuild instances that were written by writeToParcel. It passes the
     * Parcel straight to the protected constructor, and newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<WritableGeofence> CREATOR = new Parcelable.Creator<WritableGeofence>() {
        @Override
        public WritableGeofence createFromParcel(Parcel source) {
            return new WritableGeofence(source);
        }
    
        @Override
        public WritableGeofence[] newArray(int size) {
            return new WritableGeofence[size];
        }
    };
    
    private String id;
    private String name;
    private Geopoint center;
    // ordinal of GeofenceOwner
    private int owner;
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
     * The fields stay null here and owner stays 0, so getOwnership and toGeofence return the first
     * GeofenceOwner constant until the fields are set.
     */
    public WritableGeofence() {
    }
    
    /**
     * Each read must mirror the matching write in writeToParcel, position by position. Moving or
     * dropping one read shifts every later value, so a string would land in the wrong field, or
     * readInt would consume bytes that were meant for a string.
     */
    protected WritableGeofence(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // The center is read with Geopoint's class loader so that the class name recorded by
        // writeParcelable can be resolved.
        this.center = in.readParcelable(Geopoint.class.getClassLoader());
        this.owner = in.readInt();
        this.primaryEmail = in.readString();
        this.altEmail1 = in.readString();
        this.altEmail2 = in.readString();
        this.altEmail3 = in.readString();
        this.altEmail4 = in.readString();
        this.addressLine1 = in.readString();
        this.addressLine2 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.postalCode = in.readString();
        this.mapUrl = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeParcelable records the concrete class name before the Geopoint's own data. This is
        // what lets the constructor's readParcelable recreate it.
        dest.writeParcelable(this.center, flags);
        dest.writeInt(this.owner);
        dest.writeString(this.primaryEmail);
        dest.writeString(this.altEmail1);
        dest.writeString(this.altEmail2);
        dest.writeString(this.altEmail3);
        dest.writeString(this.altEmail4);
        dest.writeString(this.addressLine1);
        dest.writeString(this.addressLine2);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.postalCode);
        dest.writeString(this.mapUrl);
    }
    
    @Override
    public int describeContents() {
        // 0 says that the parcel carries no file descriptors.
        return 0;
    }
    
    /**
     * The stored ordinal is indexed back into GeofenceOwner.values(). An ordinal outside the
     * enum's range throws ArrayIndexOutOfBoundsException here instead of producing a null owner.
     */
    public IGeofence toGeofence() {
        return Geofence.builder()
                   .id(id)
                   .name(name)
                   .center(center)
                   .ownership(GeofenceOwner.values()[owner])
                   .primaryEmail(primaryEmail)
                   .altEmail1(altEmail1)
                   .altEmail2(altEmail2)
                   .altEmail3(altEmail3)
                   .altEmail4(altEmail4)
                   .addressLine1(addressLine1)
                   .addressLine2(addressLine2)
                   .city(city)
                   .state(state)
                   .postalCode(postalCode)
                   .mapUrl(mapUrl)
                   .build();
    }
    
    /**
     * getOwnership() and getCenter() must be non-null, or this throws a NullPointerException. The
     * center is copied into a new Geopoint through its latitude and longitude, so whatever
     * IGeopoint implementation the source uses, the field holds a Geopoint that writeToParcel can
     * write.
     */
    public static WritableGeofence fromIGeofence(@NonNull IGeofence geofence) {
        WritableGeofence writableGeofence = new WritableGeofence();
        writableGeofence.id = geofence.getId();
        writableGeofence.name = geofence.getName();
        // Only the ordinal is kept, so reordering the GeofenceOwner constants changes which owner
        // an already-parcelled value maps to.
        writableGeofence.owner = geofence.getOwnership().ordinal();
        writableGeofence.center = Geopoint.builder()
                                      .latitude(geofence.getCenter().latitude())
                                      .longitude(geofence.getCenter().longitude())
                                      .build();
        writableGeofence.primaryEmail = geofence.getPrimaryEmail();
        writableGeofence.altEmail1 = geofence.getAltEmail1();
        writableGeofence.altEmail2 = geofence.getAltEmail2();
        writableGeofence.altEmail3 = geofence.getAltEmail3();
        writableGeofence.altEmail4 = geofence.getAltEmail4();
        writableGeofence.addressLine1 = geofence.getAddressLine1();
        writableGeofence.addressLine2 = geofence.getAddressLine2();
        writableGeofence.city = geofence.getCity();
        writableGeofence.state = geofence.getState();
        writableGeofence.postalCode = geofence.getPostalCode();
        writableGeofence.mapUrl = geofence.getMapUrl();
        return writableGeofence;
    }
    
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
        // The owner is recomputed from the ordinal on each call, so it follows the enum's current
        // declaration order.
        return GeofenceOwner.values()[owner];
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
    
    @Override
    @Nullable
    public String getMapUrl() {
        return mapUrl;
    }
}
