/*
 * Adds of(size) as another name for SizeFormatter.format, returning the same FormattedSize.
 */
package com.quatano.floatwindow;

/**
 * The byte size formatter under the name some callers use.
 */
public class ByteFormatter extends SizeFormatter {

    public static FormattedSize of(long size) {
        return format(size);
    }
}
