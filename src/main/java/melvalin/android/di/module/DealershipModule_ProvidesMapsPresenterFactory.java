/*
 * Supplies MapsPresenter objects to Dagger by calling DealershipModule.providesMapsPresenter with
 * values taken from four providers. The constructor only stores the module and the providers and
 * resolves nothing. get() asks every provider again on each call, so each call builds a new
 * presenter unless a caller caches the factory's result. create() is a static wrapper around the
 * constructor.
 */
package melvalin.android.di.module;

import melvalin.android.model.domain.IAccount;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.service.DealershipService;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealershipModule_ProvidesMapsPresenterFactory implements Factory<MapsPresenter> {
  private final DealershipModule module;

  private final Provider<ISession> sessionProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<DealershipService> dealershipServiceProvider;

  private final Provider<RxSchedulerProvider> schedulerProvider;

  public DealershipModule_ProvidesMapsPresenterFactory(
      DealershipModule module,
      Provider<ISession> sessionProvider,
      Provider<IAccount> accountProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulerProvider) {
    // The asserts run only when assertions are enabled; otherwise a null is stored and fails with
    // a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert dealershipServiceProvider != null;
    this.dealershipServiceProvider = dealershipServiceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MapsPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order session,
    // account, service, scheduler; a null presenter makes checkNotNull throw with the given
    // message.
    return Preconditions.checkNotNull(
        module.providesMapsPresenter(
            sessionProvider.get(),
            accountProvider.get(),
            dealershipServiceProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapsPresenter> create(
      DealershipModule module,
      Provider<ISession> sessionProvider,
      Provider<IAccount> accountProvider,
      Provider<DealershipService> dealershipServiceProvider,
      Provider<RxSchedulerProvider> schedulerProvider) {
    return new DealershipModule_ProvidesMapsPresenterFactory(
        module, sessionProvider, accountProvider, dealershipServiceProvider, schedulerProvider);
  }
}
