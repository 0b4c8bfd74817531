/*
 * Carries the parent item from one level of the menu tree build to the next; a null parent marks
 * top-level items.
 */
package melvalin.android.transform;

import android.support.annotation.Nullable;

import melvalin.android.model.domain.IMenuItem;

/**
 * What a menu item's JSON does not say: the item it sits under.
 */
public class MenuItemMetaData {
    private final IMenuItem mParent;

    public MenuItemMetaData(@Nullable final IMenuItem parent) {
        mParent = parent;
    }

    /**
     * Null at the top level.
     */
    @Nullable
    public IMenuItem getParent() {
        return mParent;
    }
}
