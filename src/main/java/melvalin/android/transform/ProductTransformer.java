/*
 * Builds a domain product from its response, linking it to the matching brand from the list paired
 * with it.
 */
package melvalin.android.transform;

import android.support.v4.util.Pair;

import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.Product;

import java.util.List;

/**
 * Takes the product with the dealership's brands, and gives the product the brand its id names.
 */
public class ProductTransformer implements ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> {
    @Override
    public IProduct apply(final Pair<ProductJson, List<IBrand>> pair) {
        ProductJson json = pair.first;
        IBrand productBrand = null;
        // Linear search where the first brand with an equal id wins: with brands b1 and b2 and
        // brand id b2 the product gets b2, and with no match it keeps null.
        for (IBrand brand : pair.second) {
            if (brand.getId().equals(json.getBrandId())) {
                productBrand = brand;
                break;
            }
        }
        return new Product(json.getId(), Safe.string(json.getName()), productBrand);
    }
}
