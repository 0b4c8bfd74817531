/*
 * Holds the reply to device registration, which carries only the user token sent back.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceJson {
    @SerializedName("user_token") private String mUserToken;

    public String getUserToken() {
        return mUserToken;
    }
}
