/*
 * Checks Geofence's builder error text and that Geofence and WritableGeofence survive a write and
 * read through an Android Parcel unchanged.
 */
package melvalin.android.model.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import melvalin.android.network.adapter.GeofenceFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    @Test
    public void builderNamesEveryMissingProperty() {
        // Only mapUrl is set, so every other required property is missing.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> Geofence.builder().mapUrl("u").build());

        // Names appear in this exact order; adding or reordering required properties changes the
        // expected text.
        assertEquals("Missing required properties: name id center ownership primaryEmail altEmail1 altEmail2"
                + " altEmail3 altEmail4 addressLine1 addressLine2 city state postalCode", e.getMessage());
    }

    @Test
    public void geofenceComesBackFromParcelWithAndWithoutMapUrl() {
        Geofence geofence = GeofenceFixture.builder().build();
        // A null mapUrl must round-trip too.
        Geofence withoutUrl = GeofenceFixture.builder().mapUrl(null).build();

        assertEquals(geofence, throughParcel(geofence));
        assertEquals(withoutUrl, throughParcel(withoutUrl));
    }

    @Test
    public void writableGeofenceComesBackFromParcel() {
        Geofence geofence = GeofenceFixture.builder().ownership(GeofenceOwner.UNKNOWN).build();

        // Converts to the writable form, parcels it, and converts back to compare with the
        // original.
        WritableGeofence back = throughParcel(WritableGeofence.fromIGeofence(geofence));

        assertEquals(geofence, back.toGeofence());
    }

    private static <T extends Parcelable> T throughParcel(final T value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        // Rewinds so the read sees what was just written.
        parcel.setDataPosition(0);
        // The class loader lets the read find the parcelled class's creator.
        T back = parcel.readParcelable(GeofenceTest.class.getClassLoader());
        parcel.recycle();
        return back;
    }
}
