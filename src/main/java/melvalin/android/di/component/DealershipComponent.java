/*
 * Defines the per-session graph; its only entry point fills the injected fields of a MapsActivity.
 * Call inject before those fields are read.
 */
package melvalin.android.di.component;

import melvalin.android.di.module.DealershipModule;
import melvalin.android.di.scope.SessionScope;
import melvalin.android.ui.activity.MapsActivity;

import dagger.Subcomponent;

/**
 * The graph of one dealership session.
 */
@SessionScope
@Subcomponent(modules = DealershipModule.class)
public interface DealershipComponent {
    void inject(MapsActivity activity);
}
