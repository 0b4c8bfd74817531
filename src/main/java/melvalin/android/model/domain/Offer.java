/*
 * Domain offer with an id and a title, both fixed in the constructor.
 */
package melvalin.android.model.domain;

public final class Offer implements IOffer {
    private final String mId;
    private final String mTitle;

    public Offer(final String id, final String title) {
        mId = id;
        mTitle = title;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }
}
