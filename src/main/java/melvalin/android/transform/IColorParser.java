/*
 * Colour text to an ARGB colour int, kept behind an interface for the dealership transformer.
 */
package melvalin.android.transform;

import android.support.annotation.ColorInt;

public interface IColorParser {
    /**
     * Parses a "#rrggbb" colour.
     */
    @ColorInt
    int parse(String color);
}
