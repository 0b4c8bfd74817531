/*
 * Starts the app's dependency graph when the process starts: onCreate builds the application
 * component from its two modules and wraps it in a ComponentHolder, which the rest of the app
 * reaches through getComponentHolder.
 */
package melvalin.android;

import android.app.Application;

import melvalin.android.di.ComponentHolder;
import melvalin.android.di.module.ApplicationModule;
import melvalin.android.di.module.DaggerApplicationComponent;
import melvalin.android.di.module.NetworkModule;

/**
 * Builds the application graph at start; the launcher adds the dealership session to its holder.
 */
public class MelvalinApplication extends Application {
    private ComponentHolder mComponentHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process; until it has run, getComponentHolder returns null.
        mComponentHolder = new ComponentHolder(
                new DaggerApplicationComponent(new ApplicationModule(this), new NetworkModule()));
    }

    public ComponentHolder getComponentHolder() {
        return mComponentHolder;
    }
}
