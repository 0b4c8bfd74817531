/*
 * List mapping shared by the transformers.
 */
package melvalin.android.transform;

import android.support.annotation.Nullable;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class Transform {
    private Transform() {}

    /**
     * Each value through the function, in order; an absent list gives an empty one.
     */
    static <I, O> List<O> all(@Nullable final List<I> values, final Function<I, O> function) throws Exception {
        // Always a new list, even for null input; a throwing function stops the loop so no partial
        // list is returned, and null elements are passed to the function as they are.
        List<O> result = new ArrayList<>();
        if (values != null) {
            for (I value : values) {
                result.add(function.apply(value));
            }
        }
        return result;
    }
}
