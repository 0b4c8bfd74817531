/*
 * Builds a two-line info window body in code: a bold title TextView above an address TextView,
 * each filled through its setter.
 */
package melvalin.android.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Contents of a map pin's info window: the location's name over its address.
 */
public class MapInfoContentView extends LinearLayout {
    private final TextView mTitle;
    private final TextView mAddress;

    public MapInfoContentView(final Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mAddress = new TextView(context);
        // Adding order sets the stacking in the vertical layout, title first.
        addView(mTitle);
        addView(mAddress);
    }

    public void setTitle(final String title) {
        mTitle.setText(title);
    }

    public void setAddress(final String address) {
        mAddress.setText(address);
    }
}
