/*
 * Unwraps the location list from a geofence list response and turns each entry into a domain
 * geofence with the injected transformer.
 */
package melvalin.android.transform;

import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.model.domain.IGeofence;

import java.util.List;

public class GeofenceListTransformer implements ITransformer<GeofenceListJson, List<IGeofence>> {
    private final ITransformer<GeofenceJson, IGeofence> mGeofenceTransformer;

    public GeofenceListTransformer(final ITransformer<GeofenceJson, IGeofence> geofenceTransformer) {
        mGeofenceTransformer = geofenceTransformer;
    }

    @Override
    public List<IGeofence> apply(final GeofenceListJson json) throws Exception {
        // A null location list yields an empty list; one failing entry fails the whole list.
        return Transform.all(json.getLocations(), mGeofenceTransformer);
    }
}
