// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which no registry serves: loads answer "no fill".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class FeedNativeView extends RelativeLayout {

    public FeedNativeView(Context context) {
        super(context);
    }

    /**
     * Renders nothing here; the response is dropped.
     */
    public void setAdData(XAdNativeResponse response) {
    }
}
