/*
 * Launches LauncherActivity against the stub server through AppDriver. With the right debug token
 * it finishes and opens MapsActivity for the first brand, whose pins appear once loaded. With a
 * wrong token it stays open, shows the error and sets up no dealership component.
 */
package melvalin.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import melvalin.android.AppDriver;
import melvalin.android.MelvalinApplication;
import melvalin.android.R;
import melvalin.stub.DealershipServer;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void setsUpSessionAndOpensMapOfFirstBrandWithItsPins() throws Exception {
        LauncherActivity launcher = AppDriver.launch();

        MapsActivity maps = AppDriver.next(launcher);
        // The pins load asynchronously, so the test waits for them before reading the title and
        // the markers.
        AppDriver.waitFor(() -> !AppDriver.pins(maps).isEmpty());

        assertTrue(launcher.isFinishing());
        assertEquals("Northshore Motors", ((TextView) maps.findViewById(R.id.toolbar_title)).getText().toString());
        List<Marker> pins = AppDriver.pins(maps);
        assertEquals(2, pins.size());
        assertEquals("Northshore Motors Downtown", pins.get(0).getTitle());
        assertEquals("Northshore Motors West", pins.get(1).getTitle());
    }

    @Test
    public void wrongDebugTokenShowsErrorAndSetsUpNoSession() throws Exception {
        DealershipServer server = AppDriver.server();
        // The server's token is changed for this test only and restored in finally, so later
        // launches use the expected token again.
        server.setDebugToken("changed-token");
        try {
            LauncherActivity launcher = AppDriver.launch();

            assertEquals("Could not set up the session: HTTP 401 Unauthorized", AppDriver.message(launcher));
            assertFalse(launcher.isFinishing());
            assertNull(shadowOf(launcher).getNextStartedActivity());
            // A failed session setup must leave the application's holder without a dealership
            // component.
            assertFalse(((MelvalinApplication) launcher.getApplication()).getComponentHolder()
                    .dealershipComponent().isPresent());
        } finally {
            server.setDebugToken(AppDriver.DEBUG_TOKEN);
        }
    }
}
