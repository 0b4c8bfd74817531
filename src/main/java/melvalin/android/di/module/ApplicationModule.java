/*
 * Supplies the application-side bindings that NetworkModule builds on: connectivity, base URL,
 * Gson, schedulers and two interceptor lists. Each provider makes a new object per call, and none
 * is cached here.
 */
package melvalin.android.di.module;

import android.content.Context;

import melvalin.android.api.environment.Environment;
import melvalin.android.api.environment.IEnvironment;
import melvalin.android.di.qualifier.OkHttpInterceptors;
import melvalin.android.di.qualifier.OkHttpNetworkInterceptors;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.providers.ConnectivityProvider;
import melvalin.android.providers.IConnectivityProvider;
import melvalin.android.rx.providers.RxSchedulerProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

/**
 * What NetworkModule asks for from the application.
 */
@ApplicationScope
@Module
public class ApplicationModule {
    /**
     * The context the application hands in; both the connectivity provider and the environment
     * read through it.
     */
    private final Context mContext;

    public ApplicationModule(final Context context) {
        mContext = context;
    }

    @Provides
    IConnectivityProvider providesConnectivityProvider() {
        return new ConnectivityProvider(mContext);
    }

    /**
     * Both interceptor bindings have the type List<Interceptor>, so the two qualifiers keep them
     * apart. Both lists are empty, so the HTTP client gets no extra interceptors from here.
     */
    @Provides
    @OkHttpInterceptors
    List<Interceptor> providesInterceptors() {
        return Collections.emptyList();
    }

    @Provides
    @OkHttpNetworkInterceptors
    List<Interceptor> providesNetworkInterceptors() {
        return Collections.emptyList();
    }

    @Provides
    IEnvironment providesEnvironment() {
        return new Environment(mContext);
    }

    /**
     * Registering the factory makes Gson use the hand-written Geofence, GeofenceJson and geopoint
     * adapters instead of reflection for those types.
     */
    @Provides
    Gson providesGson(final TypeAdapterFactory typeAdapterFactory) {
        return new GsonBuilder().registerTypeAdapterFactory(typeAdapterFactory).create();
    }

    @Provides
    RxSchedulerProvider providesSchedulerProvider() {
        return new RxSchedulerProvider();
    }
}
