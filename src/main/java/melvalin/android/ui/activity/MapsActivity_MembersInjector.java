/*
 * Fills the MapsActivity fields mNavigationFragmentManager and mPresenter from two Provider
 * instances for Dagger. The constructor stores the providers and create wraps that constructor.
 * Each call to injectMembers takes a fresh get from both providers, so whether instances are
 * shared depends on how the providers are scoped.
 */
package melvalin.android.ui.activity;

import melvalin.android.presenter.MapsPresenter;
import melvalin.android.ui.activity.navigation.NavigationFragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {
  private final Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider;

  private final Provider<MapsPresenter> mPresenterProvider;

  public MapsActivity_MembersInjector(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<MapsPresenter> mPresenterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later in injectMembers.
    assert mNavigationFragmentManagerProvider != null;
    this.mNavigationFragmentManagerProvider = mNavigationFragmentManagerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapsActivity> create(
      Provider<NavigationFragmentManager> mNavigationFragmentManagerProvider,
      Provider<MapsPresenter> mPresenterProvider) {
    return new MapsActivity_MembersInjector(
        mNavigationFragmentManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MapsActivity instance) {
    // A null target fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNavigationFragmentManager = mNavigationFragmentManagerProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the navigation manager untouched.
   */
  public static void injectMPresenter(
      MapsActivity instance, Provider<MapsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
