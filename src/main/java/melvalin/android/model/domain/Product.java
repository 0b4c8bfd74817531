/*
 * Domain product that holds its brand as an object instead of the reply's brand id, so readers
 * need no lookup.
 */
package melvalin.android.model.domain;

import android.support.annotation.Nullable;

public final class Product implements IProduct {
    private final String mId;
    private final String mName;
    private final IBrand mBrand;

    public Product(final String id, final String name, @Nullable final IBrand brand) {
        mId = id;
        mName = name;
        mBrand = brand;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Nullable
    @Override
    public IBrand getBrand() {
        return mBrand;
    }
}
