/*
 * Wraps the locations array of the location calls; the list is null when the reply lacks that key.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeofenceListJson {
    @SerializedName("locations") private List<GeofenceJson> mLocations;

    public List<GeofenceJson> getLocations() {
        return mLocations;
    }
}
