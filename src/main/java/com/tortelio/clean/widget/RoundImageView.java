/*
 * Plain AppCompatImageView with the constructors needed to create it in code or inflate it from a
 * layout; it adds no drawing of its own.
 */
package com.tortelio.clean.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture preview of the compression pages.
 */
public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
