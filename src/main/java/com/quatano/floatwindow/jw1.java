package com.quatano.floatwindow;

import android.view.View;

/**
 * Holds the tap listener of the zoomable picture view (PView).
 */
public class jw1 {
    public interface g {
        void a(View view, float x, float y);
    }
}
