package com.quatano.floatwindow;

/**
 * The byte size formatter under the name some callers use.
 */
public class ByteFormatter extends SizeFormatter {
}
