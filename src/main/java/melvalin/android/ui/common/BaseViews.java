/*
 * Keeps a reference to a screen's root view until clear drops it.
 */
package melvalin.android.ui.common;

import android.view.View;

/**
 * Holds a screen's root view, for subclasses that look up their views in field initializers.
 */
public class BaseViews {
    /**
     * Not final so clear can null it; getRootView then returns null.
     */
    private View mRootView;

    public BaseViews(final View rootView) {
        mRootView = rootView;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Lets go of the root view.
     */
    public void clear() {
        mRootView = null;
    }
}
