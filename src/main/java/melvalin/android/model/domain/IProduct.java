/*
 * Read-only view of a product whose brand is already resolved to an object.
 */
package melvalin.android.model.domain;

import android.support.annotation.Nullable;

public interface IProduct {
    String getId();

    String getName();

    /**
     * The brand whose id the product names; null when the dealership has no such brand.
     */
    @Nullable
    IBrand getBrand();
}
