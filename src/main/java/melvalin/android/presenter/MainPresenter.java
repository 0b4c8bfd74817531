/*
 * Keeps the main screen's session, account, dealership, dealership service, schedulers and
 * analytics provider, each taken from the constructor and fixed for the presenter's life.
 */
package melvalin.android.presenter;

import melvalin.android.analytics.AnalyticsProvider;
import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.rx.providers.RxSchedulerProvider;

/**
 * Presenter of the main screen, which this part of the app does not hold; only its construction is here.
 */
public class MainPresenter {
    private final ISession mSession;
    private final IAccount mAccount;
    private final IDealership mDealership;
    private final DealershipService mDealershipService;
    private final RxSchedulerProvider mSchedulers;
    private final AnalyticsProvider mAnalyticsProvider;

    /**
     * Stores each argument as given, without checking or calling it; a null is kept as it is.
     */
    public MainPresenter(final ISession session, final IAccount account, final IDealership dealership,
                         final DealershipService dealershipService, final RxSchedulerProvider schedulers,
                         final AnalyticsProvider analyticsProvider) {
        mSession = session;
        mAccount = account;
        mDealership = dealership;
        mDealershipService = dealershipService;
        mSchedulers = schedulers;
        mAnalyticsProvider = analyticsProvider;
    }
}
