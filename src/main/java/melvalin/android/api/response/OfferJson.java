/*
 * Holds one offer from the offers call, read by Gson from its id and title keys.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

public class OfferJson {
    @SerializedName("id") private String mId;
    @SerializedName("title") private String mTitle;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }
}
