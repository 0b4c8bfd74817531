/*
 * Test helper that drives the real app under Robolectric against a local stub server. server()
 * must run before anything that calls out; waitFor pumps the main looper while RxJava work runs on
 * background threads; next turns the last recorded start intent into a built activity. launch,
 * maps and session chain these steps.
 */
package melvalin.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import melvalin.android.model.domain.Account;
import melvalin.android.di.component.ApplicationComponent;
import melvalin.android.model.domain.DebugCredentials;
import melvalin.android.model.domain.IAccountDetail;
import melvalin.android.model.domain.ISession;
import melvalin.android.ui.activity.LauncherActivity;
import melvalin.android.ui.activity.MapsActivity;
import melvalin.stub.DealershipServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.Marker;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for tests and the start: the stub server the base_url setting names, the
 * main looper while background calls finish, and the activities the app starts.
 */
public final class AppDriver {
    private AppDriver() {}

    public static DealershipServer server() throws Exception {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // The port comes from the app's base_url, so the stub listens where the app already sends
        // its calls.
        return DealershipServer.ensureStarted(URI.create(baseUrl).getPort());
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(final BooleanSupplier condition) {
        // The condition is tested before the deadline on each round, so it always gets at least
        // one check.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs main-thread tasks already queued, such as results posted by observeOn, which
            // would otherwise stay waiting in Robolectric's looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            try {
                // Gives background threads time; a condition that first holds on the third round
                // passes after about 40 ms of sleeping.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the activity that the given one started.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity activity) throws Exception {
        // Takes the intent off the shadow's queue, so a second call moves on to the activity
        // started after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup carries the activity through creation to a resumed, visible state with the intent
        // it was started with.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the launcher against the stub server and waits until it hands on or shows an error.
     */
    public static LauncherActivity launch() throws Exception {
        // Makes sure the stub runs before the launcher's calls go out.
        server();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        String loading = launcher.getString(R.string.launcher_loading);
        // Finishing means the map was opened; a changed text means the error replaced the loading
        // text.
        waitFor(() -> launcher.isFinishing() || !loading.equals(message(launcher)));
        return launcher;
    }

    /**
     * What the launcher's screen says.
     */
    public static String message(final LauncherActivity launcher) {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        // The launcher's single TextView is the first child of the content view.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * The map screen of a brand, opened from the launcher once it has set up the session.
     */
    public static MapsActivity maps(final String brandId, final boolean promptLocation) throws Exception {
        LauncherActivity launcher = launch();
        // Drops the map intent the launcher itself sent, so next picks up the one started below.
        shadowOf(launcher).getNextStartedActivity();
        MapsActivity.start(launcher, brandId, "Brand " + brandId, promptLocation, 0);
        return next(launcher);
    }

    /**
     * The pins the map screen shows, in order.
     */
    public static List<Marker> pins(final Activity maps) {
        ViewGroup map = maps.findViewById(R.id.map);
        List<Marker> pins = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Pins are child views carrying their Marker as tag; other children are skipped.
            if (map.getChildAt(i).getTag() instanceof Marker) {
                pins.add((Marker) map.getChildAt(i).getTag());
            }
        }
        return pins;
    }

    /**
     * A session of the stub server's first account, registered through the app's DevicesService.
     */
    public static ISession session() throws Exception {
        server();
        ApplicationComponent application = ((MelvalinApplication) RuntimeEnvironment.getApplication())
                .getComponentHolder().applicationComponent();
        IAccountDetail detail = application.dealershipService()
                .getAccountDetail(ACCOUNT, new DebugCredentials(DEBUG_TOKEN)).blockingFirst();
        return application.devicesService().registerDevice(RuntimeEnvironment.getApplication(), detail, null).blockingFirst();
    }

    /** The stub server's first account, and the debug token of the app's setting. */
    public static final Account ACCOUNT = new Account("acct-100");
    /**
     * Read when the class loads, so the Robolectric application must already exist when AppDriver
     * is first used.
     */
    public static final String DEBUG_TOKEN = RuntimeEnvironment.getApplication().getString(R.string.debug_auth_token);
}
