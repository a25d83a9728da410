/*
 * Turns a byte count into a number text and a unit, dividing by 1024 at most twice more after KB.
 * formatShort gives whole units for short labels. The several format and text methods all return
 * the same result.
 */
package com.quatano.floatwindow;

import java.util.Locale;

/**
 * Byte size formatting: B, KB, MB, GB with one decimal place ("12.5MB").
 */
public class SizeFormatter {

    public enum Unit {
        B("B"), KB("KB"), MB("MB"), GB("GB");

        public final String text;
        /**
         * Always holds the same text as text.
         */
        public final String label;

        Unit(String text) {
            this.text = text;
            this.label = text;
        }
    }

    public static class FormattedSize {
        public final String value;
        public final Unit unit;

        public FormattedSize(String value, Unit unit) {
            this.value = value;
            this.unit = unit;
        }

        public String getText() {
            return value + unit.text;
        }

        public String toText() {
            return getText();
        }

        public String format() {
            return getText();
        }

        @Override
        public String toString() {
            return getText();
        }
    }

    public static FormattedSize format(long size) {
        // Below 1024 the count is shown as whole bytes, and a negative count shows as "0".
        if (size < 1024) {
            return new FormattedSize(String.valueOf(Math.max(size, 0)), Unit.B);
        }
        // Example: 13,107,200 bytes is 12,800 KB. That is at least 1024, so it becomes 12.5 MB and
        // the text "12.5". GB is the top unit, so larger sizes keep growing in GB.
        float value = size / 1024f;
        Unit unit = Unit.KB;
        if (value >= 1024) {
            value /= 1024f;
            unit = Unit.MB;
        }
        if (value >= 1024) {
            value /= 1024f;
            unit = Unit.GB;
        }
        // Locale.US keeps the decimal point a dot, which the parseDouble call in formatShort
        // needs.
        return new FormattedSize(String.format(Locale.US, "%.1f", value), unit);
    }

    /** The size in whole units ("4GB"), for short labels. */
    public static FormattedSize formatShort(long size) {
        FormattedSize full = format(size);
        if (full.unit == Unit.B) {
            return full;
        }
        // Math.round rounds half up, so "12.5" becomes "13". Byte texts are already whole and are
        // returned unchanged above.
        return new FormattedSize(String.valueOf(Math.round(Double.parseDouble(full.value))), full.unit);
    }

    public static FormattedSize formatSize(long size) {
        return format(size);
    }

    public static FormattedSize toFormattedSize(long size) {
        return format(size);
    }
}
