/*
 * Starts and shows a full-screen page: the caller's url and title travel as intent extras, and
 * onCreate lays the title above a WebView that loads the url.
 */
package melvalin.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import melvalin.android.model.domain.IMenuItem;

/**
 * Shows a web page under its title.
 */
public class WebViewActivity extends Activity {

    /**
     * Extra keys shared by start and onCreate; changing one side alone loses that value.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    /**
     * The parent menu item is not carried: the menu that would go back to it is not part of this screen.
     */
    public static void start(final Activity caller, final String url, final String title,
                             @Nullable final IMenuItem parent, final int requestCode) {
        Intent intent = new Intent(caller, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        // Started for a result, but nothing here sets one, so the caller gets the default
        // cancelled result when this closes.
        caller.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(KEY_TITLE));
        WebView webView = new WebView(this);
        content.addView(title);
        content.addView(webView);
        setContentView(content);
        // Loading starts once the view is part of the layout.
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
