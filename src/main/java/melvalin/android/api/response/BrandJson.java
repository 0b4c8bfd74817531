/*
 * Holds one brand of a dealership as Gson parses it; products point to it by its id.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

public class BrandJson {
    @SerializedName("id") private String mId;
    @SerializedName("name") private String mName;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
