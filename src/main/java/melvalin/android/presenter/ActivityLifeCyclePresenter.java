/*
 * Contract a presenter keeps with its activity: it receives the presentation and saved state in
 * onCreate, can have the presentation swapped, and hears of the end in onDestroy.
 */
package melvalin.android.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A presenter that follows its activity's life cycle, holding the activity as its presentation T.
 */
public interface ActivityLifeCyclePresenter<T> {
    void onCreate(T presentation, @Nullable Bundle savedInstanceState);

    void onDestroy();

    void setPresentation(T presentation);

    T getPresentation();
}
