/*
 * Adds chaining setters to SwipeRecyclerView's menu item. Each one passes to the parent setter and
 * returns this.
 */
package com.quatano.floatwindow;

import android.content.Context;

/** SwipeRecyclerView's menu item under the setter names the callers use. */
public class SwipeMenuItem extends com.yanzhenjie.recyclerview.SwipeMenuItem {
    public SwipeMenuItem(Context context) {
        super(context);
    }

    public SwipeMenuItem setTitle(String title) {
        setText(title);
        return this;
    }

    public SwipeMenuItem setTitleColor(int color) {
        setTextColor(color);
        return this;
    }

    /** The callers pass a colour value. */
    @Override
    public SwipeMenuItem setBackground(int color) {
        // Routed to setBackgroundColor, so the int is always read as a colour and never as a
        // resource id.
        setBackgroundColor(color);
        return this;
    }

    /** A value of 0 or less means no icon. */
    public SwipeMenuItem setIcon(int resId) {
        // The item is returned either way, so a chain of setters carries on.
        if (resId > 0) {
            setImage(resId);
        }
        return this;
    }
}
