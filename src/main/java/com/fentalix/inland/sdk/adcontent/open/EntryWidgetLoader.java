/*
 * Starts an asynchronous Kwad entry-element load for a position id, with the scene as wide as the
 * screen, and routes the result through an EntryLoadCallback to the given listener.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.app.Activity;

import com.quatano.floatwindow.DisplayUtil;
import com.quatano.floatwindow.NetworkUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public class EntryWidgetLoader {
    public void loadWidget(final Activity activity, final String unitId, final String posId, final IAdContentListener.KsVideoWidgetListener listener) {
        // Without a network the listener gets Integer.MIN_VALUE "no network" and no load starts;
        // with a null listener the call just returns.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, "no network");
            }
            return;
        }
        // posId must be a decimal long: Long.parseLong throws NumberFormatException for null or
        // for text such as "abc".
        KsScene kSScene = new KsScene.Builder(Long.parseLong(posId)).build();
        int w = DisplayUtil.getScreenWidth(activity);
        kSScene.setWidth(w);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadEntryElement(kSScene, new EntryLoadCallback(this, listener, activity, unitId));
    }
}
