/*
 * Maps the type string of a MenuItemJson to a MenuItemType. The top-level string is matched
 * exactly against the constants in Json. The "native" type is refined by a second lookup on the
 * native subtype, and any null or unrecognised value at either level yields UNKNOWN.
 */
package melvalin.android.transform;

import android.support.annotation.VisibleForTesting;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.MenuItemType;

public class MenuItemTypeTransformer implements ITransformer<MenuItemJson, MenuItemType> {

    /**
     * Raw strings as they appear in the JSON; interface fields are compile-time constants, which
     * the string switch cases require.
     */
    interface Json {
        String BRAND = "brand_item";
        String MENU = "menu";
        String PHONE = "phone";
        String HYPERLINK = "hyperlink";
        String NATIVE = "native";
        String PRODUCT = "product_item";
        String INVENTORY_ITEM = "inventory_item";
        /**
         * BRAND_MAP is both a top-level type and a native subtype, and both paths yield
         * MenuItemType.BRAND_MAP.
         */
        String BRAND_MAP = "brand_map";

        interface NativeSubtype {
            String SHOP_NOTIFICATION = "shop_notification";
            String SERVICE_NOTIFICATION = "service_notification";
            String PRODUCT_SHOWCASE = "product_showcase";
            String BRAND_MAP = "brand_map";
        }
    }

    @Override
    public MenuItemType apply(MenuItemJson json) {
        // The null check is needed because switching on a null String throws NullPointerException;
        // here null input or a missing type becomes UNKNOWN.
        if (json == null || json.getMenuItemType() == null) {
            return MenuItemType.UNKNOWN;
        }
        // A String switch is case-sensitive, so "Menu" falls through to default and gives UNKNOWN.
        switch (json.getMenuItemType()) {
            case Json.MENU:
                return MenuItemType.MENU;
            case Json.BRAND:
                return MenuItemType.BRAND;
            case Json.PRODUCT:
                return MenuItemType.PRODUCT;
            case Json.HYPERLINK:
                return MenuItemType.HYPERLINK;
            case Json.PHONE:
                return MenuItemType.PHONE;
            case Json.BRAND_MAP:
                return MenuItemType.BRAND_MAP;
            case Json.NATIVE:
                // For example, type "native" with subtype "shop_notification" gives
                // SHOP_NOTIFICATION, while "native" with no subtype gives UNKNOWN.
                return nativeType(json);
            case Json.INVENTORY_ITEM:
                return MenuItemType.INVENTORY_ITEM;
            default:
                return MenuItemType.UNKNOWN;
        }
    }

    /**
     * Repeats the null checks because it is package-visible and can be called directly, not only
     * from apply.
     */
    @VisibleForTesting
    MenuItemType nativeType(MenuItemJson json) {
        if (json == null || json.getNativeType() == null) {
            return MenuItemType.UNKNOWN;
        }
        switch (json.getNativeType()) {
            case Json.NativeSubtype.PRODUCT_SHOWCASE:
                return MenuItemType.PRODUCT_SHOWCASE;
            case Json.NativeSubtype.SHOP_NOTIFICATION:
                return MenuItemType.SHOP_NOTIFICATION;
            case Json.NativeSubtype.SERVICE_NOTIFICATION:
                return MenuItemType.SERVICE_NOTIFICATION;
            case Json.NativeSubtype.BRAND_MAP:
                return MenuItemType.BRAND_MAP;
            default:
                return MenuItemType.UNKNOWN;
        }
    }
}
