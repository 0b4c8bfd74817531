/*
 * Runs the whole session set-up as one RxJava chain off the main thread and handles its outcome on
 * the main thread, where success installs a dealership component in the shared ComponentHolder
 * before the map opens. The single Disposable ties the chain to this activity so onDestroy can
 * cancel it.
 */
package melvalin.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.widget.TextView;

import melvalin.android.MelvalinApplication;
import melvalin.android.R;
import melvalin.android.di.ComponentHolder;
import melvalin.android.di.component.ApplicationComponent;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.model.domain.DebugCredentials;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IDebugCredentials;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * The start: sets up the dealership session with the debug credentials (the first account, its
 * device registration and dealership), then opens the map of the dealership's first brand. A failed
 * call leaves its message on the screen and no session.
 */
public class LauncherActivity extends Activity {

    /**
     * Request code handed to the map screen, which is started for a result.
     */
    private static final int REQUEST_CODE_MAP = 1;

    public static void start(final Activity caller) {
        caller.startActivity(new Intent(caller, LauncherActivity.class));
    }

    private TextView mMessage;
    /**
     * Set in onCreate, so onDestroy always has a chain to dispose.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessage = new TextView(this);
        mMessage.setText(R.string.launcher_loading);
        setContentView(mMessage);

        ComponentHolder components = ((MelvalinApplication) getApplication()).getComponentHolder();
        ApplicationComponent application = components.applicationComponent();
        DealershipService dealershipService = application.dealershipService();
        DevicesService devicesService = application.devicesService();
        IDebugCredentials credentials = new DebugCredentials(getString(R.string.debug_auth_token));

        // An empty account list makes get(0) throw, which ends the chain in the error callback.
        // The account is captured by the nested flatMaps because the dealership call needs it
        // again after the session exists.
        mDisposable = dealershipService.getAccounts(credentials)
                .map(accounts -> accounts.get(0))
                .flatMap(account -> dealershipService.getAccountDetail(account, credentials)
                        .flatMap(accountDetail -> devicesService.registerDevice(this, accountDetail, null))
                        .flatMap(session -> dealershipService.getDealership(account, session, null)
                                .map(dealership -> Pair.create(dealership, new DealershipModule(dealership, session, account)))))
                .subscribeOn(application.schedulerProvider().io())
                .observeOn(application.schedulerProvider().mainThread())
                .subscribe(
                        session -> {
                            // The lambda's value is the dealership paired with its module; the
                            // component plus builds from that module is stored before the map
                            // starts so that screen can inject from it.
                            components.setDealershipComponent(application.plus(session.second));
                            openMap(session.first);
                        },
                        error -> {
                            Timber.e(error, "Session set-up failed");
                            // Replaces the loading text with the formatted error; the activity
                            // stays open.
                            mMessage.setText(getString(R.string.launcher_error, error.getMessage()));
                        });
    }

    private void openMap(final IDealership dealership) {
        IBrand brand = dealership.getBrands().get(0);
        MapsActivity.start(this, brand.getId(), brand.getName(), true, REQUEST_CODE_MAP);
        // Finishing takes the launcher off the back stack, so leaving the map does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a chain still running so its callbacks do not touch a destroyed activity.
        mDisposable.dispose();
    }
}
