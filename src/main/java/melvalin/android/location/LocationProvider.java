/*
 * Fetches the device's last known location through Google Play services' fused location client and
 * hands the result to caller-supplied listeners. A single lazily created instance is shared
 * through instance(), and nothing is kept between calls.
 */
package melvalin.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationProvider {

    private static LocationProvider sInstance;

    public static LocationProvider instance() {
        if(sInstance == null)
            sInstance = new LocationProvider();
        return sInstance;
    }

    private LocationProvider() {}

    /**
     * Location permission is not checked here, so callers must hold it before calling. The task's
     * outcome goes to exactly one of the two listeners.
     */
    @SuppressLint("MissingPermission")
    public void getUserLocation(@NonNull Context context, @NonNull OnSuccessListener<Location> success, @NonNull OnFailureListener failure) {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        client.getLastLocation().addOnSuccessListener(success).addOnFailureListener(failure);
    }
}
