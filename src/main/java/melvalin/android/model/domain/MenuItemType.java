/*
 * Fixed set of menu entry kinds, with UNKNOWN as the last constant.
 */
package melvalin.android.model.domain;

public enum MenuItemType {
    MENU,
    BRAND,
    PRODUCT,
    HYPERLINK,
    PHONE,
    BRAND_MAP,
    INVENTORY_ITEM,
    PRODUCT_SHOWCASE,
    SHOP_NOTIFICATION,
    SERVICE_NOTIFICATION,
    UNKNOWN
}
