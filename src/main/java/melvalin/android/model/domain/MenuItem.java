/*
 * Node of the domain menu tree with final fields, holding a link to its parent and its child
 * items.
 */
package melvalin.android.model.domain;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A sub-item names this item as its parent, so it can only be made once this item exists: the
 * maker keeps the list it hands in and fills it afterwards. Readers get it unmodifiable.
 */
public final class MenuItem implements IMenuItem {
    private final String mTitle;
    private final MenuItemType mType;
    private final String mUrl;
    private final IMenuItem mParent;
    private final List<IMenuItem> mItems;

    public MenuItem(final String title, final MenuItemType type, final String url, @Nullable final IMenuItem parent,
                    final List<IMenuItem> items) {
        mTitle = title;
        mType = type;
        mUrl = url;
        mParent = parent;
        // unmodifiableList wraps the list without copying it, so items the maker later adds to its
        // own list still show up here. For example, make a parent with an empty ArrayList, then
        // make a child with that parent and add it to the list: parent.getItems() now returns the
        // child. A null list throws NullPointerException here.
        mItems = Collections.unmodifiableList(items);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public MenuItemType getType() {
        return mType;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    @Override
    public IMenuItem getParent() {
        return mParent;
    }

    @Override
    public List<IMenuItem> getItems() {
        return mItems;
    }
}
