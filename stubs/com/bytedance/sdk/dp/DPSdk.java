// Stand-in for the ByteDance news content SDK (com.bytedance.sdk.dp), which no registry serves: the news widget has no content.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            // No content: the widget gives no fragment, which callers treat as "no data".
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return null;
                }
            };
        }
    };

    public static void init(Context context, final DPSdkConfig config) {
        if (config == null || config.initListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reports success without setting anything up, unlike the real SDK's init.
                config.initListener.onInitComplete(true);
            }
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
