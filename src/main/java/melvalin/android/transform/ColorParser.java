/*
 * Parses colour text with Android's Color.parseColor, which throws IllegalArgumentException on
 * text it cannot read.
 */
package melvalin.android.transform;

import android.graphics.Color;

public class ColorParser implements IColorParser {
    @Override
    public int parse(final String color) {
        return Color.parseColor(color);
    }
}
