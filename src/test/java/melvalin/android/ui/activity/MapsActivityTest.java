/*
 * Exercises MapsActivity on the map from the stubs folder, where each marker is a child view of
 * the R.id.map layout and a shown info window becomes another child. The tests cover the spinner,
 * pins and empty message around loading, and tapping a pin and then its info window through to
 * WebViewActivity. They also cover the user marker and camera when location is granted, the home
 * and back buttons, and a start without a session. Screens come from AppDriver.launch and
 * AppDriver.next, or from AppDriver.maps with a brand id and a flag that only the location test
 * sets to true.
 */
package melvalin.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import melvalin.android.AppDriver;
import melvalin.android.R;
import melvalin.android.ui.view.MapInfoContentView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    private static View view(final MapsActivity maps, final int id) {
        return maps.findViewById(id);
    }

    @Test
    public void showsSpinnerWhileLoadingThenPinOfEachLocationWithMapUrl() throws Exception {
        LauncherActivity launcher = AppDriver.launch();
        TestScheduler io = new TestScheduler();
        // While the handler is set, every Schedulers.io() call returns the TestScheduler, so
        // loading stalls and the spinner stays visible. The reset sits in finally so that a failed
        // assertion cannot leave the handler on for other tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        MapsActivity maps;
        try {
            maps = AppDriver.next(launcher);

            assertEquals("Northshore Motors", ((TextView) view(maps, R.id.toolbar_title)).getText().toString());
            assertEquals(View.VISIBLE, view(maps, R.id.spinner).getVisibility());
            assertTrue(AppDriver.pins(maps).isEmpty());
        } finally {
            RxJavaPlugins.reset();
        }
        // Work already queued on the TestScheduler stays there after the reset and runs only now.
        io.triggerActions();
        AppDriver.waitFor(() -> !AppDriver.pins(maps).isEmpty());

        List<Marker> pins = AppDriver.pins(maps);
        assertEquals(2, pins.size());
        assertEquals("Northshore Motors Downtown", pins.get(0).getTitle());
        // The second expected snippet has only two lines, so an address without a second line adds
        // no blank line.
        assertEquals("120 Harbor Street\nSuite 4\nChicago, IL 60601", pins.get(0).getSnippet());
        assertEquals("4500 Prairie Avenue\nOak Meadow, IL 60160", pins.get(1).getSnippet());
        // The first child of the map layout is the first pin's view. Its left compound drawable
        // (index 0 of left, top, right, bottom) must come from the dealership pin resource.
        TextView pin = (TextView) ((ViewGroup) view(maps, R.id.map)).getChildAt(0);
        assertEquals(R.drawable.ic_dealership_pin, shadowOf(pin.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(View.GONE, view(maps, R.id.spinner).getVisibility());
        assertEquals(View.GONE, view(maps, R.id.empty_message).getVisibility());
    }

    @Test
    public void brandWithoutLocationsOrFailedCallShowsEmptyMessage() throws Exception {
        // brand-2 stands for a brand without locations and no-such-brand for a failing call. Both
        // must end with the empty message shown, the spinner gone and no pins.
        for (String brandId : new String[]{"brand-2", "no-such-brand"}) {
            MapsActivity maps = AppDriver.maps(brandId, false);

            AppDriver.waitFor(() -> view(maps, R.id.empty_message).getVisibility() == View.VISIBLE);

            assertEquals(View.GONE, view(maps, R.id.spinner).getVisibility());
            assertTrue(AppDriver.pins(maps).isEmpty());
        }
    }

    @Test
    public void tapOnPinShowsInfoAndItsTapOpensThatLocationsPage() throws Exception {
        MapsActivity maps = AppDriver.maps("brand-1", false);
        AppDriver.waitFor(() -> !AppDriver.pins(maps).isEmpty());
        ViewGroup map = (ViewGroup) view(maps, R.id.map);

        // The second pin shares its latitude with the first.
        map.getChildAt(1).performClick();
        // After the two pin views, the info window shown by the tap is the third child.
        MapInfoContentView info = (MapInfoContentView) map.getChildAt(2);
        assertEquals("Northshore Motors West", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals("4500 Prairie Avenue\nOak Meadow, IL 60160", ((TextView) info.getChildAt(1)).getText().toString());
        // Tapping the info window goes to the map's info window click listener. The started
        // activity is awaited, since the start can happen after the click returns.
        info.performClick();
        AppDriver.waitFor(() -> shadowOf(maps).peekNextStartedActivity() != null);

        WebViewActivity page = AppDriver.next(maps);
        ViewGroup content = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Northshore Motors West", ((TextView) content.getChildAt(0)).getText().toString());
        // The loaded url carries loc-2, which shows the page is for the tapped pin and not the
        // first one at the same latitude.
        assertEquals("https://maps.example.com/?q=loc-2", shadowOf((WebView) content.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void grantedLocationShowsUserMarkerAtCityZoomWithoutInfoWindow() throws Exception {
        // Permission and a last known GPS fix are set before the screen is built, because the
        // location client in the stubs folder reads LocationManager's last known location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.95);
        location.setLongitude(-87.65);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        MapsActivity maps = AppDriver.maps("brand-1", true);
        // Three markers: the user marker first, then the two locations.
        AppDriver.waitFor(() -> AppDriver.pins(maps).size() == 3);

        Marker user = AppDriver.pins(maps).get(0);
        assertNull(user.getTitle());
        assertEquals(41.95, user.getPosition().latitude, 0);
        // A one-element array lets the lambda store the map. getMapAsync delivers it on a later
        // pass of the main looper, hence the wait.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppDriver.waitFor(() -> map[0] != null);
        // Zoom 12 and the user's longitude as target show the camera was zoomed and moved to the
        // user's fix.
        assertEquals(12, map[0].getCameraPosition().zoom, 0);
        assertEquals(-87.65, map[0].getCameraPosition().target.longitude, 0);
        ViewGroup mapView = (ViewGroup) view(maps, R.id.map);
        mapView.getChildAt(0).performClick();
        // The tap on the user marker adds no info window, so only the three marker views remain.
        assertEquals(3, mapView.getChildCount());
    }

    @Test
    public void homeSetsResultTenAndFinishesAndBackFinishes() throws Exception {
        // Two separate screens, so the home press and the back press are checked without affecting
        // each other.
        MapsActivity home = AppDriver.maps("brand-1", false);
        MapsActivity back = AppDriver.maps("brand-1", false);

        view(home, R.id.home_button_right).performClick();
        view(back, R.id.back_button).performClick();

        assertTrue(home.isFinishing());
        assertEquals(10, shadowOf(home).getResultCode());
        assertTrue(back.isFinishing());
    }

    @Test
    public void withoutSessionHandsOverToLauncherOnly() {
        // setup() drives the screen through create, start and resume, so its session check has run
        // before the asserts.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup();

        assertTrue(controller.get().isFinishing());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Destroying the screen must not reach the presenter it never got.
        controller.destroy();
    }
}
