/*
 * Holds the dealership reply as Gson parses it. The color stays a string here, and each list holds
 * nested reply objects that are not yet domain models. A list whose key is absent stays null, not
 * empty.
 */
package melvalin.android.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealershipJson {
    /**
     * "#rrggbb".
     */
    @SerializedName("color") private String mColor;
    @SerializedName("brands") private List<BrandJson> mBrands;
    @SerializedName("products") private List<ProductJson> mProducts;
    @SerializedName("locations") private List<GeofenceJson> mLocations;
    @SerializedName("menu_items") private List<MenuItemJson> mMenuItems;

    public String getColor() {
        return mColor;
    }

    public List<BrandJson> getBrands() {
        return mBrands;
    }

    public List<ProductJson> getProducts() {
        return mProducts;
    }

    public List<GeofenceJson> getLocations() {
        return mLocations;
    }

    public List<MenuItemJson> getMenuItems() {
        return mMenuItems;
    }
}
