/*
 * Defines the maps view contract: a presenter passes each MapsActivityState to handleState on the
 * UI thread and can read the Context.
 */
package melvalin.android.ui.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import melvalin.android.ui.activity.state.MapsActivityState;

public interface IMapsPresentation {
    @UiThread
    void handleState(@NonNull MapsActivityState state);

    Context getContext();
}
