/*
 * Read-only view of a dealership; getColor returns a packed ARGB int ready for Android color use.
 */
package melvalin.android.model.domain;

import android.support.annotation.ColorInt;

import java.util.List;

public interface IDealership {
    @ColorInt
    int getColor();

    List<IBrand> getBrands();

    List<IProduct> getProducts();

    List<IGeofence> getLocations();

    List<IMenuItem> getMenuItems();
}
