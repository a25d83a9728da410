// Stand-in for the Kuaishou ad and content SDK (com.kwad.sdk.api), which no registry serves: loads answer "no fill".
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsEntryElement {
    View getEntryView(Context context, OnFeedClickListener listener);

    interface OnFeedClickListener {
        void handleFeedClick(int adOperationType, int type, View clickView);
    }
}
