/*
 * Latitude and longitude pair that can also be written to an Android Parcel.
 */
package melvalin.android.model.domain;

import android.os.Parcelable;

public interface IGeopoint extends Parcelable {
    double latitude();

    double longitude();
}
