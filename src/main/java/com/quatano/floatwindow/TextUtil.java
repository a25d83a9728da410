/*
 * True for null or zero-length text, using Android's TextUtils.
 */
package com.quatano.floatwindow;

import android.text.TextUtils;

/**
 * Text checks under the name the screens call.
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
