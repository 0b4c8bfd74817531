/*
 * Holds one menu node as Gson parses it. Its items field nests further MenuItemJson objects, so a
 * whole menu tree arrives as one object.
 */
package melvalin.android.api.response;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuItemJson {
    @SerializedName("title") private String mTitle;
    @SerializedName("url") private String mUrl;
    @SerializedName("type") private String mType;
    @SerializedName("native_type") private String mNativeType;
    /**
     * Null for a leaf whose reply has no items key. Gson applies this class again for each child,
     * to any depth.
     */
    @SerializedName("items") private List<MenuItemJson> mItems;

    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    /**
     * The raw type, e.g. "menu" or "native"; MenuItemTypeTransformer reads it.
     */
    @Nullable
    public String getMenuItemType() {
        return mType;
    }

    /**
     * The subtype of a "native" item, e.g. "product_showcase".
     */
    @Nullable
    public String getNativeType() {
        return mNativeType;
    }

    @Nullable
    public List<MenuItemJson> getItems() {
        return mItems;
    }
}
