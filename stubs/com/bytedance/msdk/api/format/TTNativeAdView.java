// Stand-in for the GroMore mediation SDK (com.bytedance.msdk.api), which no registry serves: loads answer "no fill".
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// An empty frame for layouts; it holds the app's own ad views.
public class TTNativeAdView extends FrameLayout {

    public TTNativeAdView(Context context) {
        super(context);
    }

    public TTNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
