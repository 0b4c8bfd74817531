/*
 * Holds one product as Gson parses it. brand_id carries only the brand's id, which must be matched
 * to a BrandJson to find the brand.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

public class ProductJson {
    @SerializedName("id") private String mId;
    @SerializedName("name") private String mName;
    @SerializedName("brand_id") private String mBrandId;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getBrandId() {
        return mBrandId;
    }
}
