/*
 * Drives the map screen: it loads dealership geofences for one account, brand and user token,
 * keeps those that carry a map URL, and pushes MapsActivityState values to the attached
 * IMapsPresentation. The view must call onCreate to attach itself, then setBrandId, and only then
 * onMapReady. onMapReady either replays the cached locations or starts a fetch on the io
 * scheduler, observed on the main-thread scheduler. onLocationGranted asks the LocationProvider
 * for the user position and reports it as another state. Every state goes through showState, which
 * posts to a main-looper Handler and drops the state if onDestroy has detached the presentation.
 */
package melvalin.android.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import melvalin.android.location.LocationProvider;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.ui.activity.state.MapsActivityState;
import melvalin.android.ui.interfaces.IMapsPresentation;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Presenter for the {@link MapsActivity}.
 */
public class MapsPresenter implements ActivityLifeCyclePresenter<IMapsPresentation>, SavedStateDelegate {

    /**
     * Account and token are read once in the constructor and sent with the brand ID on every
     * getLocations call.
     */
    private String mAccountId;
    private String mUserToken;

    /**
     * Set by onCreate or setPresentation and nulled by onDestroy; showState checks it when the
     * posted task runs, so results that arrive after destroy are dropped.
     */
    private IMapsPresentation mPresentation;
    private DealershipService mDealershipService;
    private LocationProvider mLocationProvider;
    private RxSchedulerProvider mSchedulers;

    /**
     * Null until setBrandId runs; it is handed to the service as is, so a fetch started before it
     * is set sends null.
     */
    private String mBrandId;
    /**
     * Filtered result of the last successful fetch. onMapReady uses it to redisplay without
     * refetching, and onInfoClick uses it to look up a tapped marker. Null until the first fetch
     * succeeds.
     */
    private List<IGeofence> mLocations;

    /**
     * Subscription of the current or last locations fetch, captured in onSubscribe so it can be
     * disposed on a refetch or in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Bound to the main looper, so handleState always runs on the UI thread whichever thread calls
     * showState.
     */
    private Handler mHandler;

    public MapsPresenter(@NonNull final ISession session, @NonNull final IAccount account, DealershipService dealershipService, LocationProvider locationProvider, RxSchedulerProvider schedulers) {
        mUserToken = session.getUserToken();
        mAccountId = account.getAccountId();
        mDealershipService = dealershipService;
        mLocationProvider = locationProvider;
        mSchedulers = schedulers;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(IMapsPresentation mapsPresentation, @Nullable Bundle savedInstanceState) {
        mPresentation = mapsPresentation;
    }

    /**
     * Set the brand ID.  This should be set soon after construction to be able to load Geofences.
     *
     * @param brandId The brand ID to set.
     */
    public void setBrandId(final String brandId) {
        mBrandId = brandId;
    }

    /**
     * Callback from the Activity to let presenter know the map has loaded.  This is the cue to start finding and
     * showing all brand locations.
     */
    public void onMapReady() {
        // An empty cache counts as no cache, so when the last fetch kept nothing with a map URL,
        // the next map-ready callback fetches again.
        if (mLocations != null && !mLocations.isEmpty()) {
            showState(MapsActivityState.locationsFound(mLocations));
        } else {
            loadBrandLocations();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending fetch so its callbacks do not run for a destroyed screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mPresentation = null;
    }

    /**
     * Callback from presentation when permission has been granted to use location services.
     */
    public void onLocationGranted() {
        loadUserLocation();
    }

    @SuppressLint("MissingPermission")
    private void loadUserLocation() {
        // Calls getContext on the presentation, so onCreate must have attached it first; a null
        // location is only logged and produces no state.
        mLocationProvider.getUserLocation(
                mPresentation.getContext(),
                location -> {
                    if (location != null) {
                        Timber.d("User location found");
                        showState(MapsActivityState.userLocationFound(location.getLatitude(), location.getLongitude()));
                    } else {
                        Timber.d("No user location found");
                    }
                },
                error -> Timber.d("Get user location failed:\n" + error.toString())
        );
    }

    private synchronized void loadBrandLocations() {
        // Disposes any earlier fetch before starting a new one, so only the latest request can
        // deliver a result to the view.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        // Loading is posted before subscribing, so the spinner shows while the request runs.
        showState(MapsActivityState.loading());
        mDealershipService.getLocations(mAccountId, mBrandId, mUserToken)
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.mainThread())
                .subscribe(new Observer<List<IGeofence>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(final List<IGeofence> geofences) {
                        // Each emitted list replaces the cache entirely rather than adding to it.
                        onLocationsFound(geofences);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e("Error retrieving locations:\n" + e.toString());
                        // On failure the cache keeps its previous contents, but the view is told
                        // there are no locations and clears its pins.
                        showState(MapsActivityState.noLocations());
                    }

                    @Override
                    public void onComplete() {
                        // noop
                    }
                });
    }

    private void onLocationsFound(List<IGeofence> geofences) {
        // Rebuilds the cache from scratch. For example, three geofences of which one has a null
        // map URL leave two entries, and an empty result leaves an empty, non-null list.
        mLocations = new ArrayList<>();
        for (IGeofence geofence : geofences) {
            // include only those with a map URL
            if (geofence.getMapUrl() != null) {
                mLocations.add(geofence);
            }
        }
        showState(MapsActivityState.locationsFound(mLocations));
    }

    @Override
    public void setPresentation(IMapsPresentation presentation) {
        mPresentation = presentation;
    }

    @Override
    public IMapsPresentation getPresentation() {
        return mPresentation;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Not currently needed.
    }

    /**
     * Finds the cached geofence whose center equals the tapped marker position exactly; the
     * activity builds each marker position from those same center values. Only the first match
     * opens, and nothing happens when the cache is empty or no center matches.
     */
    public void onInfoClick(final double latitude, final double longitude) {
        if (mLocations != null && !mLocations.isEmpty()) {
            for (IGeofence geofence : mLocations) {
                if (geofence.getCenter().latitude() == latitude && geofence.getCenter().longitude() == longitude) {
                    showState(MapsActivityState.showUrl(geofence.getMapUrl(), geofence.getName()));
                    break;
                }
            }
        }
    }

    @AnyThread
    private void showState(@NonNull final MapsActivityState state) {
        // Posting defers handling to a later pass of the main loop even when already on the main
        // thread, and the null check runs at that later time.
        mHandler.post(() -> {
            if (mPresentation != null) {
                mPresentation.handleState(state);
            }
        });
    }
}
