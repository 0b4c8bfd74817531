/*
 * Builds the networking stack: one base OkHttpClient, two Retrofit API interfaces derived from it,
 * the transformers that turn response JSON into domain objects, and the two services that join an
 * API with its transformers. Responses go from DevicesApi or DealershipApi through the Gson
 * converter into the Json classes, then through an ITransformer into domain interfaces. Dagger
 * wires the chain by parameter type; for example, the dealership transformer needs the color
 * parser and the brand, product, geofence and menu item transformers. No provider method carries a
 * scope annotation, so each injection builds new instances. Gson, IEnvironment,
 * IConnectivityProvider and both interceptor lists are bound elsewhere.
 */
package melvalin.android.di.module;

import android.os.Build;
import android.support.v4.util.Pair;

import melvalin.android.api.definition.DealershipApi;
import melvalin.android.api.definition.DevicesApi;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.DealershipJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.GeofenceListJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.api.response.RegisterDeviceJson;
import melvalin.android.di.qualifier.OkHttpInterceptors;
import melvalin.android.di.qualifier.OkHttpNetworkInterceptors;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IGeofence;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.ISession;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;
import melvalin.android.network.interceptor.ConnectivityCheckInterceptor;
import melvalin.android.network.interceptor.UserAgentInterceptor;
import melvalin.android.providers.IConnectivityProvider;
import melvalin.android.transform.BrandTransformer;
import melvalin.android.transform.ColorParser;
import melvalin.android.transform.DealershipTransformer;
import melvalin.android.transform.GeofenceListTransformer;
import melvalin.android.transform.GeofenceTransformer;
import melvalin.android.transform.IColorParser;
import melvalin.android.transform.ITransformer;
import melvalin.android.transform.MenuItemMetaData;
import melvalin.android.transform.MenuItemTransformer;
import melvalin.android.transform.MenuItemTypeTransformer;
import melvalin.android.transform.ProductTransformer;
import melvalin.android.transform.SessionTransformer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@ApplicationScope
@Module
public class NetworkModule {
    @Provides
    OkHttpClient providesOkHttpClient(IConnectivityProvider connectivityProvider,
                                      @OkHttpInterceptors List<Interceptor> interceptors,
                                      @OkHttpNetworkInterceptors List<Interceptor> networkInterceptors) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // The connectivity check is added first, so it runs ahead of the logger and of every
        // injected interceptor.
        okHttpBuilder.addInterceptor(new ConnectivityCheckInterceptor(connectivityProvider));

        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // NONE writes nothing, so no headers or bodies, with their tokens and personal data, reach
        // the device log from this client or from clients built from it.
        logger.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpBuilder.addInterceptor(logger);

        // Application interceptors keep the list's order after the logger; an empty list adds
        // nothing.
        for (Interceptor interceptor : interceptors) {
            okHttpBuilder.addInterceptor(interceptor);
        }

        // Network interceptors run once per request that goes to the network, redirects included,
        // and are skipped for responses served from cache.
        for (Interceptor networkInterceptor : networkInterceptors) {
            okHttpBuilder.addNetworkInterceptor(networkInterceptor);
        }
        return okHttpBuilder.build();
    }

    @Provides
    UserAgentInterceptor providesUserAgentInterceptor() {
        // SDK_INT is turned into its decimal text, for example 28 becomes "28", and is passed with
        // a fixed string and the Build.DEVICE name.
        return new UserAgentInterceptor("11.0.9.4", String.valueOf(Build.VERSION.SDK_INT), Build.DEVICE);
    }

    @Provides
    TypeAdapterFactory providesTypeAdapterFactory() {
        // What this factory registers is decided inside GsonTypeAdapterFactory; this method only
        // exposes it to the graph.
        return GsonTypeAdapterFactory.create();
    }

    @Provides
    GsonConverterFactory providesGsonConverterFactory(Gson gson) {
        // The converter reads and writes bodies with the Gson bound elsewhere, so its settings
        // apply to both APIs.
        return GsonConverterFactory.create(gson);
    }

    @Provides
    RxJava2CallAdapterFactory providesCallAdapterFactory() {
        // create() takes no scheduler, so the returned Rx types run their calls on whatever thread
        // subscribes; callers choose the thread.
        return RxJava2CallAdapterFactory.create();
    }

    @Provides
    ITransformer<RegisterDeviceJson, ISession> providesSessionTransformer() {
        return new SessionTransformer();
    }

    @Provides
    ITransformer<DealershipJson, IDealership> providesDealershipTransformer(IColorParser colorParser,
                                                                            ITransformer<BrandJson, IBrand> brandTransformer,
                                                                            ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> productTransformer,
                                                                            ITransformer<GeofenceJson, IGeofence> geofenceTransformer,
                                                                            ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> menuItemTransformer) {
        // Conversion of a whole dealership depends on the five collaborators above, so a change to
        // any of their bindings changes this result.
        return new DealershipTransformer(colorParser, brandTransformer, productTransformer, geofenceTransformer, menuItemTransformer);
    }

    @Provides
    IColorParser providesColorParser() {
        return new ColorParser();
    }

    @Provides
    ITransformer<BrandJson, IBrand> providesBrandTransformer() {
        return new BrandTransformer();
    }

    @Provides
    ITransformer<Pair<ProductJson, List<IBrand>>, IProduct> providesProductTransformer() {
        // The input pairs the product JSON with a list of already converted IBrand values, so
        // brands must be converted before products.
        return new ProductTransformer();
    }

    @Provides
    ITransformer<GeofenceJson, IGeofence> providesGeofenceTransformer() {
        return new GeofenceTransformer();
    }

    @Provides
    ITransformer<GeofenceListJson, List<IGeofence>> providesGeofenceListTransformer(ITransformer<GeofenceJson, IGeofence> geofenceTransformer) {
        // The single-geofence binding is reused here, so lists and single geofences are converted
        // by the same logic.
        return new GeofenceListTransformer(geofenceTransformer);
    }

    @Provides
    ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> providesMenuItemTransformer(ITransformer<MenuItemJson, MenuItemType> menuItemTypeTransformer) {
        // Menu items need the type transformer to map each MenuItemJson to a MenuItemType.
        return new MenuItemTransformer(menuItemTypeTransformer);
    }

    @Provides
    ITransformer<MenuItemJson, MenuItemType> providesMenuItemTypeTransformer() {
        return new MenuItemTypeTransformer();
    }

    @Provides
    DevicesApi providesDevicesApi(OkHttpClient okHttpClient,
                                  UserAgentInterceptor userAgentInterceptor,
                                  IEnvironment environment,
                                  RxJava2CallAdapterFactory callAdapterFactory,
                                  GsonConverterFactory gsonConverterFactory) {

        // The base client already holds a logger, so this client ends up with two; at NONE neither
        // writes anything.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // newBuilder() keeps the base client's interceptors, its logger included, and appends
        // these after them. The connection pool and dispatcher stay shared with the base client.
        OkHttpClient newClient = okHttpClient.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(logInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        // Retrofit reads baseUrl() each time this method runs and throws IllegalArgumentException
        // if the URL does not end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.baseUrl())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(newClient)
                .build();

        // create returns a proxy whose calls run through newClient with the 30-second read, write
        // and connect timeouts.
        return retrofit.create(DevicesApi.class);
    }

    @Provides
    DealershipApi providesDealershipApi(OkHttpClient okHttpClient,
                                        UserAgentInterceptor userAgentInterceptor,
                                        IEnvironment environment,
                                        RxJava2CallAdapterFactory callAdapterFactory,
                                        GsonConverterFactory gsonConverterFactory) {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // No timeouts are set, so this client keeps the base client's, which providesOkHttpClient
        // leaves at OkHttp's defaults of 10 seconds each, not the 30 seconds used for DevicesApi.
        OkHttpClient newClient = okHttpClient.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(logInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(environment.baseUrl())
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(newClient)
                .build();

        // Built the same way as DevicesApi except for the timeouts, so both APIs share the base
        // URL, converter and call adapter.
        return retrofit.create(DealershipApi.class);
    }

    @Provides
    DevicesService providesDevicesService(DevicesApi api, ITransformer<RegisterDeviceJson, ISession> transformer) {
        // DevicesService gets the registration transformer, which turns RegisterDeviceJson into an
        // ISession.
        return new DevicesService(api, transformer);
    }

    @Provides
    DealershipService providesDealershipService(DealershipApi dealershipApi,
                                                ITransformer<DealershipJson, IDealership> dealershipTransformer,
                                                ITransformer<GeofenceListJson, List<IGeofence>> geofenceTransformer) {
        // DealershipService gets one transformer for a single dealership and another for geofence
        // lists.
        return new DealershipService(dealershipApi, dealershipTransformer, geofenceTransformer);
    }
}
