/*
 * Maps a font type number to a system typeface for FTextView; fonts count as enabled whenever a
 * non-null context is given.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.graphics.Typeface;

/** Typefaces by font type for FTextView: 1 regular, 2 bold, 3 monospace (digits); other types have none. */
public class FontUtil {

    public static boolean isFontEnabled(Context context) {
        return context != null;
    }

    public static Typeface getTypeface(int fontType) {
        switch (fontType) {
            case 1:
                return Typeface.DEFAULT;
            case 2:
                return Typeface.DEFAULT_BOLD;
            case 3:
                return Typeface.MONOSPACE;
            default:
                // Null for 0 and for every value outside 1 to 3, so callers must handle a missing
                // typeface.
                return null;
        }
    }
}
