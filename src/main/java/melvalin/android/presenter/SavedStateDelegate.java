/*
 * Writes a screen's state into the bundle Android saves with its activity.
 */
package melvalin.android.presenter;

import android.os.Bundle;

/**
 * Receives the activity's saved-state bundle.
 */
public interface SavedStateDelegate {
    void onSaveInstanceState(Bundle outState);
}
