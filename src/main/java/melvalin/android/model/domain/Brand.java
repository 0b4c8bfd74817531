/*
 * Domain brand with an id and a name. Products hold it as an object, not by its id.
 */
package melvalin.android.model.domain;

public final class Brand implements IBrand {
    private final String mId;
    private final String mName;

    public Brand(final String id, final String name) {
        mId = id;
        mName = name;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }
}
