/*
 * Colours the first match of a part inside a text; warn is only another name for highlight.
 */
package com.quatano.floatwindow;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Colours the first occurrence of a part inside a text. */
public class TextStyler {

    public static CharSequence highlight(String text, String part, int color) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf(part);
        // An empty part would match at 0, so it is skipped, and a missing part leaves the text
        // plain. Example: "Free 12MB" with part "12MB" colours indices 5 to 9. Text inserted later
        // at either edge of the span stays uncoloured.
        if (start >= 0 && part.length() > 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence warn(String text, String part, int color) {
        return highlight(text, part, color);
    }
}
