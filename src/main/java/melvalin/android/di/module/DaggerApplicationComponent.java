/*
 * Implements the application graph by calling module provider methods directly, passing each
 * result into the next. Both services are built on demand from a Retrofit API, an OkHttp client
 * and a Gson converter, along with the transformers that map replies to domain models. plus opens
 * a session graph that reaches back into this object for the dealership service and the
 * schedulers.
 */
package melvalin.android.di.module;

import melvalin.android.di.component.ApplicationComponent;
import melvalin.android.di.component.DealershipComponent;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.presenter.MapsPresenter;
import melvalin.android.rx.providers.RxSchedulerProvider;
import melvalin.android.ui.activity.MapsActivity;
import melvalin.android.ui.activity.MapsActivity_MembersInjector;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApplicationComponent written by hand in the shape Dagger generates, as the build runs no
 * annotation processor. It sits beside the modules because it calls their package-private
 * {@code @Provides} methods itself instead of through generated factories. No binding is scoped, so
 * each call builds its object anew, as the modules say.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final ApplicationModule applicationModule;

  private final NetworkModule networkModule;

  public DaggerApplicationComponent(ApplicationModule applicationModule, NetworkModule networkModule) {
    this.applicationModule = applicationModule;
    this.networkModule = networkModule;
  }

  /**
   * Builds a new client on every call, so each service gets its own. The two interceptor lists
   * come from the application module and are passed in that order.
   */
  private OkHttpClient okHttpClient() {
    return networkModule.providesOkHttpClient(
        applicationModule.providesConnectivityProvider(),
        applicationModule.providesInterceptors(),
        applicationModule.providesNetworkInterceptors());
  }

  /**
   * The type adapter factory goes into Gson first, and that Gson goes into the converter, so
   * parsing the replies uses the custom adapters.
   */
  private GsonConverterFactory gsonConverterFactory() {
    return networkModule.providesGsonConverterFactory(
        applicationModule.providesGson(networkModule.providesTypeAdapterFactory()));
  }

  @Override
  public DealershipService dealershipService() {
    // The arguments follow the provider's parameter order: the API, then the dealership
    // transformer, then the geofence list transformer. The geofence transformer is made twice, so
    // those two transformers hold separate instances.
    return networkModule.providesDealershipService(
        networkModule.providesDealershipApi(
            okHttpClient(),
            networkModule.providesUserAgentInterceptor(),
            applicationModule.providesEnvironment(),
            networkModule.providesCallAdapterFactory(),
            gsonConverterFactory()),
        networkModule.providesDealershipTransformer(
            networkModule.providesColorParser(),
            networkModule.providesBrandTransformer(),
            networkModule.providesProductTransformer(),
            networkModule.providesGeofenceTransformer(),
            networkModule.providesMenuItemTransformer(networkModule.providesMenuItemTypeTransformer())),
        networkModule.providesGeofenceListTransformer(networkModule.providesGeofenceTransformer()));
  }

  @Override
  public DevicesService devicesService() {
    // Built like the dealership API but on the devices definition, and paired with the session
    // transformer that maps the registration reply.
    return networkModule.providesDevicesService(
        networkModule.providesDevicesApi(
            okHttpClient(),
            networkModule.providesUserAgentInterceptor(),
            applicationModule.providesEnvironment(),
            networkModule.providesCallAdapterFactory(),
            gsonConverterFactory()),
        networkModule.providesSessionTransformer());
  }

  @Override
  public RxSchedulerProvider schedulerProvider() {
    return applicationModule.providesSchedulerProvider();
  }

  @Override
  public DealershipComponent plus(DealershipModule module) {
    // Each call returns a new session graph; the caller keeps it, for example in ComponentHolder.
    return new DealershipComponentImpl(module);
  }

  private final class DealershipComponentImpl implements DealershipComponent {
    private final MembersInjector<MapsActivity> mapsActivityMembersInjector;

    private DealershipComponentImpl(DealershipModule module) {
      // The method references stand in for Providers. Each get() calls the module or parent method
      // again, so each call yields a new dealership service and scheduler provider.
      Provider<MapsPresenter> providesMapsPresenterProvider =
          DealershipModule_ProvidesMapsPresenterFactory.create(
              module,
              module::providesSession,
              module::providesAccount,
              DaggerApplicationComponent.this::dealershipService,
              DaggerApplicationComponent.this::schedulerProvider);
      // Built once per session graph; every injection gets a fresh NavigationFragmentManager from
      // its constructor.
      this.mapsActivityMembersInjector =
          MapsActivity_MembersInjector.create(NavigationFragmentManager::new, providesMapsPresenterProvider);
    }

    @Override
    public void inject(MapsActivity activity) {
      mapsActivityMembersInjector.injectMembers(activity);
    }
  }
}
