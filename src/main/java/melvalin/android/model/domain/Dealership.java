/*
 * Domain dealership with final fields: a packed ARGB color int and lists of brands, products,
 * locations and menu items.
 */
package melvalin.android.model.domain;

import android.support.annotation.ColorInt;

import java.util.List;

public final class Dealership implements IDealership {
    private final int mColor;
    private final List<IBrand> mBrands;
    private final List<IProduct> mProducts;
    private final List<IGeofence> mLocations;
    private final List<IMenuItem> mMenuItems;

    /**
     * The color must already be a packed int, for example 0xFFFF0000 for opaque red, not the
     * reply's string form.
     */
    public Dealership(@ColorInt final int color, final List<IBrand> brands, final List<IProduct> products,
                      final List<IGeofence> locations, final List<IMenuItem> menuItems) {
        // The lists are kept as passed in, without a copy, so later changes the caller makes to
        // them show through the getters.
        mColor = color;
        mBrands = brands;
        mProducts = products;
        mLocations = locations;
        mMenuItems = menuItems;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public List<IBrand> getBrands() {
        return mBrands;
    }

    @Override
    public List<IProduct> getProducts() {
        return mProducts;
    }

    @Override
    public List<IGeofence> getLocations() {
        return mLocations;
    }

    @Override
    public List<IMenuItem> getMenuItems() {
        return mMenuItems;
    }
}
