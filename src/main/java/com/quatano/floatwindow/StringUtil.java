/*
 * Null and zero-length checks; a string of only whitespace counts as non-empty.
 */
package com.quatano.floatwindow;

/**
 * String checks.
 */
public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
