/*
 * Supplies the API base URL from a string resource, and looks the resource up again on every call.
 */
package melvalin.android.api.environment;

import android.content.Context;

import melvalin.android.R;

/**
 * Reads the base URL from the base_url string setting.
 */
public class Environment implements IEnvironment {
    private final Context mContext;

    public Environment(final Context context) {
        mContext = context;
    }

    @Override
    public String baseUrl() {
        return mContext.getString(R.string.base_url);
    }
}
