/*
 * Parses one dealership JSON with the registered type adapter factory and runs it through a
 * DealershipTransformer built by hand from its part transformers. Each part is checked: the hex
 * color becomes an ARGB int, products link to the brand object their brand_id names, menu items
 * nest with parent links and typed entries, and the hyperlink item keeps its url.
 */
package melvalin.android.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import melvalin.android.api.response.DealershipJson;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;

import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealershipTransformerTest {

    @Test
    public void transformsEveryPart() throws Exception {
        DealershipJson json = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory.create()).create()
                .fromJson("{\"color\":\"#1e5aa8\","
                        + "\"brands\":[{\"id\":\"b1\",\"name\":\"North\"},{\"id\":\"b2\",\"name\":\"Lake\"}],"
                        + "\"products\":[{\"id\":\"p1\",\"name\":\"Cruiser\",\"brand_id\":\"b2\"},{\"id\":\"p2\",\"brand_id\":\"b9\"}],"
                        + "\"locations\":[{\"id\":\"loc-1\",\"account_id\":\"a1\",\"ownership\":\"owned\"}],"
                        + "\"menu_items\":[{\"title\":\"Shop\",\"type\":\"menu\",\"items\":[{\"title\":\"Show\",\"type\":\"native\","
                        + "\"native_type\":\"product_showcase\"}]},{\"title\":\"Web\",\"type\":\"hyperlink\",\"url\":\"https://w\"}]}",
                        DealershipJson.class);

        // MenuItemTransformer takes the type transformer that MenuItemTypeTransformerTest covers,
        // so native subtypes such as product_showcase resolve here too.
        IDealership dealership = new DealershipTransformer(new ColorParser(), new BrandTransformer(),
                new ProductTransformer(), new GeofenceTransformer(), new MenuItemTransformer(new MenuItemTypeTransformer()))
                .apply(json);

        // Worked example: "#1e5aa8" gives no alpha, so the result gets full alpha, 0xff1e5aa8.
        assertEquals(0xff1e5aa8, dealership.getColor());
        // Product p1 names b2, the second brand, and must hold that very brand object, not an
        // equal copy.
        assertSame(dealership.getBrands().get(1), dealership.getProducts().get(0).getBrand());
        // Product p2 names b9, which no brand has, so its brand is null and the transform does not
        // fail.
        assertNull(dealership.getProducts().get(1).getBrand());
        assertEquals("loc-1", dealership.getLocations().get(0).getId());
        IMenuItem shop = dealership.getMenuItems().get(0);
        // Top-level items have no parent, while the child Show points back to the same Shop
        // object.
        assertNull(shop.getParent());
        assertEquals(MenuItemType.MENU, shop.getType());
        assertSame(shop, shop.getItems().get(0).getParent());
        assertEquals(MenuItemType.PRODUCT_SHOWCASE, shop.getItems().get(0).getType());
        assertEquals("https://w", dealership.getMenuItems().get(1).getUrl());
    }
}
