/*
 * Drives the services of the application's component against the stub dealership server under
 * Robolectric, taking the first emission of each observable with blockingFirst. The tests cover
 * how a 401 reaches both the error consumer and the caller, that no logged line carries the "Token
 * token=" text or the user token, offer and location results, that a missing network stops a call
 * before any request reaches the server, and the User-Agent header the server records. Most tests
 * first call AppDriver.server() or AppDriver.session(), and two tests count requests by the size
 * of the server's user-agent list.
 */
package melvalin.android.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.util.Pair;

import melvalin.android.AppDriver;
import melvalin.android.MelvalinApplication;
import melvalin.android.di.component.ApplicationComponent;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.DebugCredentials;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.Session;
import melvalin.stub.DealershipServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * The services of the application graph against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context mContext = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so each test reads the component the
     * application holds when that test starts.
     */
    private final ApplicationComponent mComponent =
            ((MelvalinApplication) RuntimeEnvironment.getApplication()).getComponentHolder().applicationComponent();

    /**
     * Both services must hand the error body and status to the consumer before the observable
     * fails, so errors ends with two entries while each HttpException still carries 401.
     */
    @Test
    public void registerDeviceAndGetDealershipHandErrorToConsumerAndFailWithStatusOn401() throws Exception {
        // Only the call's side effect is needed here; the returned server is not kept.
        AppDriver.server();
        List<String> errors = new ArrayList<>();
        // Each error becomes "<status> <body>": status 401 and body {"error":"unauthorized"} give
        // the strings compared below. OkHttp lets string() read a response body only once.
        io.reactivex.functions.Consumer<Pair<ResponseBody, Integer>> consumer =
                error -> errors.add(error.second + " " + error.first.string());

        // blockingFirst rethrows an unchecked error unchanged, and HttpException is unchecked, so
        // assertThrows gets it directly and not wrapped.
        HttpException registerError = assertThrows(HttpException.class, () -> mComponent.devicesService()
                .registerDevice(mContext, new AccountDetail("acct-100", "acct-token-200"), consumer).blockingFirst());
        HttpException dealershipError = assertThrows(HttpException.class, () -> mComponent.dealershipService()
                .getDealership(AppDriver.ACCOUNT, new Session("never-issued"), consumer).blockingFirst());

        // Both calls add to the same list, so the order of the entries follows the order of the
        // calls above.
        assertEquals(List.of("401 {\"error\":\"unauthorized\"}", "401 {\"error\":\"unauthorized\"}"), errors);
        assertEquals(401, registerError.code());
        assertEquals(401, dealershipError.code());
    }

    @Test
    public void callsWriteNoHeadersOrBodiesToLog() throws Exception {
        // Logger.getLogger returns the same shared logger for a name, so the level and handler
        // changed here outlast this test unless the finally block restores them.
        Logger logger = Logger.getLogger(OkHttpClient.class.getName());
        List<String> lines = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(final LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        };
        // The old level is kept for the finally block; ALL lets records of every level reach the
        // handler.
        Level level = logger.getLevel();
        logger.setLevel(Level.ALL);
        logger.addHandler(handler);
        try {
            // Setting up a session makes the calls whose logging is checked, and the session
            // supplies the token to look for.
            ISession session = AppDriver.session();

            String log = String.join("\n", lines);
            // The joined log is the failure message, so a failure prints every captured line.
            assertFalse(log, log.contains("Token token="));
            assertFalse(log, log.contains(session.getUserToken()));
        } finally {
            logger.removeHandler(handler);
            logger.setLevel(level);
        }
    }

    @Test
    public void getsOffersOfTheSession() throws Exception {
        List<IOffer> offers = mComponent.dealershipService().getOffers(AppDriver.ACCOUNT, AppDriver.session()).blockingFirst();

        assertEquals(2, offers.size());
        assertEquals("offer-1", offers.get(0).getId());
    }

    /**
     * The expected order, loc-2 before loc-1, is the server's answer for this point, given as
     * latitude then longitude.
     */
    @Test
    public void getsLocationsNearPointNearestFirst() throws Exception {
        ISession session = AppDriver.session();

        List<IGeofence> near = mComponent.dealershipService()
                .getLocations(AppDriver.ACCOUNT, session, 41.8781, -87.9).blockingFirst();

        assertEquals(2, near.size());
        assertEquals("loc-2", near.get(0).getId());
        assertEquals("loc-1", near.get(1).getId());
    }

    @Test
    public void noConnectionFailsCallBeforeItReachesServer() throws Exception {
        DealershipServer server = AppDriver.server();
        // The size of the server's user-agent list before the call is the baseline; the same size
        // afterwards shows no request got through.
        int requests = server.userAgents().size();
        // Robolectric's ConnectivityManager shadow then reports no active network.
        shadowOf((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // blockingFirst wraps a checked error such as IOException in a RuntimeException, which is
        // why the check below looks at the cause.
        RuntimeException e = assertThrows(RuntimeException.class, () -> mComponent.dealershipService()
                .getAccounts(new DebugCredentials(AppDriver.DEBUG_TOKEN)).blockingFirst());

        assertTrue(e.getCause() instanceof IOException);
        assertEquals(requests, server.userAgents().size());
    }

    @Test
    public void userAgentReachesServer() throws Exception {
        DealershipServer server = AppDriver.server();

        mComponent.dealershipService().getAccounts(new DebugCredentials(AppDriver.DEBUG_TOKEN)).blockingFirst();

        List<String> userAgents = server.userAgents();
        // The last entry is read, since the list can already hold entries from earlier calls.
        assertEquals("android/11.0.9.4 (sdk 35; robolectric)", userAgents.get(userAgents.size() - 1));
    }
}
