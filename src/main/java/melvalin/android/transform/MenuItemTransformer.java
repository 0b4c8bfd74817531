/*
 * Converts a menu item response into a domain item tree by recursion: each call builds one item,
 * then calls itself for every child with metadata naming that item as parent.
 */
package melvalin.android.transform;

import android.support.v4.util.Pair;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.MenuItem;
import melvalin.android.model.domain.MenuItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the item with its parent from the metadata, then its sub-items with the item as their parent.
 */
public class MenuItemTransformer implements ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> {
    private final ITransformer<MenuItemJson, MenuItemType> mTypeTransformer;

    public MenuItemTransformer(final ITransformer<MenuItemJson, MenuItemType> typeTransformer) {
        mTypeTransformer = typeTransformer;
    }

    @Override
    public IMenuItem apply(final Pair<MenuItemJson, MenuItemMetaData> pair) throws Exception {
        MenuItemJson json = pair.first;
        // Created empty and handed to the item before any child exists, because each child needs
        // the finished item as its parent.
        List<IMenuItem> items = new ArrayList<>();
        IMenuItem item = new MenuItem(Safe.string(json.getTitle()), mTypeTransformer.apply(json),
                Safe.string(json.getUrl()), pair.second.getParent(), items);
        MenuItemMetaData metaData = new MenuItemMetaData(item);
        // Children go into that same list instance afterwards; for A over B over C, A gets the
        // metadata's parent, B gets A and C gets B.
        items.addAll(Transform.all(json.getItems(), child -> apply(Pair.create(child, metaData))));
        return item;
    }
}
