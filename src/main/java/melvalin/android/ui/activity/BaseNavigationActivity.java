/*
 * Activity base that injects its subclass from the application's component holder right after
 * creation and passes the saved-state bundle to a delegate the subclass chooses.
 */
package melvalin.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import melvalin.android.MelvalinApplication;
import melvalin.android.di.ComponentHolder;
import melvalin.android.presenter.SavedStateDelegate;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import javax.inject.Inject;

/**
 * Base of the screens that take their dependencies from the application's components.
 */
public abstract class BaseNavigationActivity extends FragmentActivity {

    /**
     * Null until resolveDependencies injects it during onCreate.
     */
    @Inject NavigationFragmentManager mNavigationFragmentManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so anything the framework restores inside that call runs
        // before injection.
        resolveDependencies(((MelvalinApplication) getApplication()).getComponentHolder());
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The framework writes its own state first; the delegate then adds to the same bundle and
        // must not be null at that point.
        getSavedStateDelegate().onSaveInstanceState(outState);
    }

    protected abstract SavedStateDelegate getSavedStateDelegate();

    /**
     * Injects this screen from the holder's components.
     */
    public abstract void resolveDependencies(ComponentHolder components);
}
