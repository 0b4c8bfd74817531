/*
 * Turns a brand response into a domain brand with its id and name, a missing name becoming an
 * empty string.
 */
package melvalin.android.transform;

import melvalin.android.api.response.BrandJson;
import melvalin.android.model.domain.Brand;
import melvalin.android.model.domain.IBrand;

public class BrandTransformer implements ITransformer<BrandJson, IBrand> {
    @Override
    public IBrand apply(final BrandJson json) {
        return new Brand(json.getId(), Safe.string(json.getName()));
    }
}
