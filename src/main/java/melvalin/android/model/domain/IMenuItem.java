/*
 * Read-only node of a menu tree: it has a type and a URL, a link up to its parent and its child
 * items.
 */
package melvalin.android.model.domain;

import android.support.annotation.Nullable;

import java.util.List;

public interface IMenuItem {
    String getTitle();

    MenuItemType getType();

    String getUrl();

    /**
     * The menu item this one sits under; null at the top level.
     */
    @Nullable
    IMenuItem getParent();

    List<IMenuItem> getItems();
}
