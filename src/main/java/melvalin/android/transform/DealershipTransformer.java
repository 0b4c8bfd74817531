/*
 * Assembles a domain dealership from its API response: the colour is parsed, then brands,
 * products, locations and menu items each go through their injected transformer as lists. Brands
 * are built first because every product transformation receives the finished brand list to find
 * its own brand. Menu items start a recursive tree build with metadata naming no parent. An
 * exception from the parser or any transformer aborts the whole dealership.
 */
package melvalin.android.transform;

import android.support.v4.util.Pair;

import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.Dealership;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;

import java.util.List;

/**
 * Each part goes through the transformer handed in for it; products are matched with the
 * transformed brands, and top-level menu items have no parent.
 */
public class DealershipTransformer implements ITransformer<DealershipJson, IDealership> {
    private final IColorParser mColorParser;
    private final ITransformer<BrandJson, IBrand> mBrandTransformer;
    /**
     * Receives each product paired with the already transformed brands, not with the raw brand
     * responses.
     */
    private final ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> mProductTransformer;
    private final ITransformer<GeofenceJson, IGeofence> mGeofenceTransformer;
    private final ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> mMenuItemTransformer;

    public DealershipTransformer(final IColorParser colorParser,
                                 final ITransformer<BrandJson, IBrand> brandTransformer,
                                 final ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> productTransformer,
                                 final ITransformer<GeofenceJson, IGeofence> geofenceTransformer,
                                 final ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> menuItemTransformer) {
        mColorParser = colorParser;
        mBrandTransformer = brandTransformer;
        mProductTransformer = productTransformer;
        mGeofenceTransformer = geofenceTransformer;
        mMenuItemTransformer = menuItemTransformer;
    }

    @Override
    public IDealership apply(final DealershipJson json) throws Exception {
        // Built once and shared by every product, so brands are transformed only one time per
        // dealership.
        List<IBrand> brands = Transform.all(json.getBrands(), mBrandTransformer);
        // One metadata object with a null parent serves all top-level items; deeper levels are
        // left to the menu item transformer.
        MenuItemMetaData topLevel = new MenuItemMetaData(null);
        // Arguments are evaluated left to right, so a bad colour throws before any list is built.
        return new Dealership(
                mColorParser.parse(json.getColor()),
                brands,
                Transform.all(json.getProducts(), product -> mProductTransformer.apply(Pair.create(product, brands))),
                Transform.all(json.getLocations(), mGeofenceTransformer),
                Transform.all(json.getMenuItems(), item -> mMenuItemTransformer.apply(Pair.create(item, topLevel))));
    }
}
