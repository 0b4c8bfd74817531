/*
 * Walks the app from the launcher through each activity it starts, printing every visible screen's
 * texts and map pins; it asserts nothing and fails on an exception or a waitFor timeout.
 */
package melvalin.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README): the stub server, the launcher, each activity the app
 * starts, and what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.launch();
        show(activity);
        // Android's own screens, such as the location permission request, name no app activity.
        while (shadowOf(activity).peekNextStartedActivity() != null
                && shadowOf(activity).peekNextStartedActivity().getComponent() != null) {
            activity = AppDriver.next(activity);
            // Either view may be absent; a screen without an empty message is printed at once.
            View empty = activity.findViewById(R.id.empty_message);
            ViewGroup map = activity.findViewById(R.id.map);
            // Otherwise waits until the empty message shows or the map holds at least one pin
            // view.
            AppDriver.waitFor(() -> empty == null || empty.getVisibility() == View.VISIBLE || map.getChildCount() > 0);
            show(activity);
        }
    }

    private static void show(final Activity activity) {
        System.out.println(activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Each shown text, and each pin with its title and address.
     */
    private static void print(final View view, final String indent) {
        // An invisible view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Pins are tested before ViewGroup, so a pin's view is printed once and not walked.
        if (view.getTag() instanceof Marker) {
            Marker marker = (Marker) view.getTag();
            // Snippet lines are joined with commas, e.g. line one and line two become line one,
            // line two.
            System.out.println(indent + "pin: " + marker.getTitle() + " | " + marker.getSnippet().replace("\n", ", "));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // An empty TextView prints nothing.
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
