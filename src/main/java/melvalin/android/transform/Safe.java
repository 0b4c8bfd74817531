/*
 * Null-to-default helpers the transformers use when copying optional response text into domain
 * objects.
 */
package melvalin.android.transform;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class Safe {
    private Safe() {}

    /**
     * The string itself, or "" for null.
     */
    @NonNull
    public static String string(@Nullable final String value) {
        return value == null ? "" : value;
    }
}
