/*
 * Maps the type fields of MenuItemJson, read by a plain Gson with no factory, to MenuItemType. A
 * top-level type names the constant, type native defers to native_type, and anything unmatched or
 * missing gives UNKNOWN.
 */
package melvalin.android.transform;

import static org.junit.Assert.assertEquals;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.MenuItemType;

import com.google.gson.Gson;

import org.junit.Test;

public class MenuItemTypeTransformerTest {

    private static MenuItemType type(final String json) {
        return new MenuItemTypeTransformer().apply(new Gson().fromJson(json, MenuItemJson.class));
    }

    @Test
    public void readsTopLevelType() {
        assertEquals(MenuItemType.INVENTORY_ITEM, type("{\"type\":\"inventory_item\"}"));
    }

    @Test
    public void readsNativeSubtype() {
        assertEquals(MenuItemType.SERVICE_NOTIFICATION, type("{\"type\":\"native\",\"native_type\":\"service_notification\"}"));
        // native without a native_type resolves to UNKNOWN, not to some default native constant.
        assertEquals(MenuItemType.UNKNOWN, type("{\"type\":\"native\"}"));
    }

    @Test
    public void unknownOrMissingTypeIsUnknown() {
        assertEquals(MenuItemType.UNKNOWN, type("{\"type\":\"carousel\"}"));
        assertEquals(MenuItemType.UNKNOWN, type("{\"title\":\"t\"}"));
    }
}
