/*
 * Keeps the dealership, session and account passed to the constructor and hands them to Dagger,
 * together with presenters built from them. The three fields are set once and returned unchanged
 * on every request, so every object injected from one module instance gets the same three objects.
 * The presenter methods take those objects back as Dagger parameters instead of reading the
 * fields. DealershipService, RxSchedulerProvider and AnalyticsProvider are not provided here and
 * must be bound elsewhere in the graph.
 */
package melvalin.android.di.module;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.di.scope.SessionScope;
import melvalin.android.location.LocationProvider;
import melvalin.android.location.LocationService;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.presenter.MainPresenter;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.Module;
import dagger.Provides;

@SessionScope
@Module
public class DealershipModule {
    private IDealership mDealership;
    private ISession mSession;
    private IAccount mAccount;

    /**
     * No argument is checked here; a null only fails later, when a factory calls the matching
     * provider method and rejects the null result.
     */
    public DealershipModule(IDealership dealership, ISession session, IAccount account) {
        mDealership = dealership;
        mSession = session;
        mAccount = account;
    }

    @Provides
    IDealership providesDealership() {
        return mDealership;
    }

    @Provides
    ISession providesSession() {
        return mSession;
    }

    @Provides
    IAccount providesAccount() {
        return mAccount;
    }

    /**
     * The method carries no scope annotation, so each injection of LocationService gets a fresh
     * instance.
     */
    @Provides
    LocationService locationService() {
        return new LocationService();
    }

    @Provides
    MainPresenter providesMainPresenter(ISession session, IAccount account, IDealership dealership,
                                        DealershipService dealershipService, RxSchedulerProvider schedulerProvider,
                                        AnalyticsProvider analyticsProvider) {

        return new MainPresenter(session, account, dealership, dealershipService, schedulerProvider, analyticsProvider);
    }

    @Provides
    MapsPresenter providesMapsPresenter(ISession session, IAccount account,
                                        DealershipService dealershipService, RxSchedulerProvider schedulerProvider) {

        // The location source comes from the static LocationProvider.instance() and not from the
        // graph, so this module cannot swap it out, and no dealership is passed.
        return new MapsPresenter(session, account, dealershipService, LocationProvider.instance(), schedulerProvider);
    }

}
