/*
 * Lists what the application graph hands out: the two services, the scheduler provider and a way
 * to open a dealership session graph. DaggerApplicationComponent implements it and builds each
 * object anew on every call.
 */
package melvalin.android.di.component;

import melvalin.android.di.module.ApplicationModule;
import melvalin.android.di.module.DealershipModule;
import melvalin.android.di.module.NetworkModule;
import melvalin.android.di.scope.ApplicationScope;
import melvalin.android.model.service.DealershipService;
import melvalin.android.model.service.DevicesService;
import melvalin.android.rx.providers.RxSchedulerProvider;

import dagger.Component;

@ApplicationScope
@Component(modules = {ApplicationModule.class, NetworkModule.class})
public interface ApplicationComponent {
    DealershipService dealershipService();

    DevicesService devicesService();

    RxSchedulerProvider schedulerProvider();

    /**
     * Starts a dealership session's graph on top of this one.
     */
    DealershipComponent plus(DealershipModule module);
}
