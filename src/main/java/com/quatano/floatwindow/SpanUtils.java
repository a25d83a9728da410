package com.quatano.floatwindow;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import java.util.Map;

public final class SpanUtils {

    /**
     * Merges the styles named by the given classes into the current style.
     *
     * @param currentStyle the current style.
     * @param classes      which class to use.
     * @param styleMap     which map to obtain the style from.
     * @return the merged style, if any
     */
    public static TextStyle mergeStyles(TextStyle currentStyle, String[] classes, Map<String, TextStyle> styleMap) {

        // With no current style and no classes, returns null. A non-null current style is merged
        // into in place and returned. With no current style and an empty class array, the final
        // branch returns null.
        if (currentStyle == null && classes == null) {
            return null;
        } else if (currentStyle == null && classes.length == 1) {
            // The map's own instance is returned, not a merged copy.
            return styleMap.get(classes[0]);
        } else if (currentStyle == null && classes.length > 1) {
            TextStyle mergedStyle = new TextStyle();
            for (String clazz : classes) {
                mergedStyle.mergeFrom(styleMap.get(clazz));
            }
            return mergedStyle;
        } else if (currentStyle != null && classes != null && classes.length == 1) {
            return currentStyle.mergeFrom(styleMap.get(classes[0]));
        } else if (currentStyle != null && classes != null && classes.length > 1) {
            for (String clazz : classes) {
                currentStyle.mergeFrom(styleMap.get(clazz));
            }
            return currentStyle;
        } else {
            return currentStyle;
        }
    }

    /**
     * Apply the list of {@code spans} to the selected range on the {@code builder}.
     *
     * @param builder outputs
     * @param start   of the select word or letter.
     * @param end     of the select word or letter.
     * @param style   which Spans to apply.
     */
    public static void applySpans(SpannableStringBuilder builder, int start, int end, TextStyle style) {

        // -1 means no style was set.
        if (style.getStyle() != -1) {
            builder.setSpan(new StyleSpan(style.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (style.isLinethrough()) {
            builder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (style.isUnderline()) {
            builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (style.hasFontColor()) {
            builder.setSpan(new ForegroundColorSpan(style.getFontColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (style.hasBackgroundColor()) {
            builder.setSpan(new BackgroundColorSpan(style.getBackgroundColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (style.getFontFamily() != null) {
            builder.setSpan(new TypefaceSpan(style.getFontFamily()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (style.getTextAlign() != null) {
            builder.setSpan(new AlignmentSpan.Standard(style.getTextAlign()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Unit 1 is an absolute size in dp. Unit 3 is a percentage, so 150 becomes 1.5x. Unit 2 is
        // a relative factor used as is. Any other unit adds no size span.
        switch (style.getFontSizeUnit()) {
            case 1:
                builder.setSpan(new AbsoluteSizeSpan((int) style.getFontSize(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                builder.setSpan(new RelativeSizeSpan(style.getFontSize() / 100f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                builder.setSpan(new RelativeSizeSpan(style.getFontSize()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
    }

    /**
     * Makes sure the builder ends in a new line, ignoring trailing spaces.
     *
     * @param output to check
     */
    public static void ensureTrailingNewline(SpannableStringBuilder output) {
        // Trailing spaces are skipped, and a newline is added after them. "abc  " becomes "abc
        // \n", while "abc\n  " is left alone. An empty or all-space builder is untouched.
        int i = output.length() - 1;
        while (i >= 0 && output.charAt(i) == ' ') {
            i--;
        }

        if (i >= 0 && output.charAt(i) != '\n') {
            output.append('\n');
        }
    }

    /**
     * Collapses white space:
     * <ul>
     * <li>new lines and the spaces around them become a single space</li>
     * <li>all sequences of spaces and tabs collapse together to one space</li>
     * </ul>
     *
     * @param input String
     * @return String
     */
    public static String normalizeWhitespace(String input) {
        // turn CRLF line endings into plain new lines
        input = input.replaceAll("\r\n", "\n");

        // spaces around new lines are removed.
        input = input.replaceAll(" *\n *", "\n");

        // new lines should be a single white space.
        input = input.replaceAll("\n", " ");

        // runs of spaces, tabs and other white space become a single space.
        input = input.replaceAll("[ \t\\x0B\f\r]+", " ");

        // Order matters: CRLF first, then spaces around newlines, then newlines, then runs. "a
        // \r\n  b\t\tc" becomes "a b c".
        return input;
    }

}
