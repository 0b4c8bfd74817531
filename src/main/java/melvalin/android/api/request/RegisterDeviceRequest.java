/*
 * Holds the device details posted when a device registers. They are gathered through a fluent
 * Builder and turned into JSON by Gson under the SerializedName keys. Each setter returns the
 * builder so calls can chain, and build copies the current values into a new request whose fields
 * are final.
 */
package melvalin.android.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the device registration call.
 */
public final class RegisterDeviceRequest {
    @SerializedName("android_version") private final String mAndroidVersion;
    @SerializedName("app_version") private final String mAppVersion;
    @SerializedName("device_identifier") private final String mDeviceIdentifier;
    @SerializedName("platform") private final String mPlatform;
    @SerializedName("device_model") private final String mDeviceModel;

    /**
     * Copies the values, so later setter calls on the same builder leave this request unchanged,
     * and one builder can make several requests.
     */
    private RegisterDeviceRequest(final Builder builder) {
        mAndroidVersion = builder.mAndroidVersion;
        mAppVersion = builder.mAppVersion;
        mDeviceIdentifier = builder.mDeviceIdentifier;
        mPlatform = builder.mPlatform;
        mDeviceModel = builder.mDeviceModel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Any field left unset stays null, and the Gson built in ApplicationModule leaves nulls
         * out. For example, builder().deviceModel("X").build() serializes to {"device_model":"X"}
         * alone.
         */
        private String mAndroidVersion;
        private String mAppVersion;
        private String mDeviceIdentifier;
        private String mPlatform;
        private String mDeviceModel;

        public Builder androidVersion(final String androidVersion) {
            mAndroidVersion = androidVersion;
            return this;
        }

        public Builder appVersion(final String appVersion) {
            mAppVersion = appVersion;
            return this;
        }

        public Builder deviceIdentifier(final String deviceIdentifier) {
            mDeviceIdentifier = deviceIdentifier;
            return this;
        }

        public Builder platform(final String platform) {
            mPlatform = platform;
            return this;
        }

        public Builder deviceModel(final String deviceModel) {
            mDeviceModel = deviceModel;
            return this;
        }

        public RegisterDeviceRequest build() {
            return new RegisterDeviceRequest(this);
        }
    }
}
