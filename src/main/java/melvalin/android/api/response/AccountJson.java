/*
 * Holds one account entry parsed from the accounts calls. Gson fills the private fields by
 * reflection, and a key missing from the reply leaves its field null.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class AccountJson {
    @SerializedName("account_id") private String mAccountId;
    @SerializedName("account_token") private String mAccountToken;

    public String getAccountId() {
        return mAccountId;
    }

    /**
     * Only the single-account call sends the token.
     */
    @Nullable
    public String getAccountToken() {
        return mAccountToken;
    }
}
