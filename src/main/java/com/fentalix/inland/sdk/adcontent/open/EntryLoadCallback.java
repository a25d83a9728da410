/*
 * Receives the result of the Kwad entry-element load started by EntryWidgetLoader and passes it on
 * to a KsVideoWidgetListener. A loaded element becomes a view bound to the stored activity. Its
 * click handler is an EntryClickListener that later reads this callback's activity and unitId. A
 * null element and SDK errors both end in onError, which logs the code and message before
 * forwarding them.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatano.floatwindow.Logger2;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;

public class EntryLoadCallback implements KsLoadManager.EntryElementListener<KsEntryElement> {
    public final EntryWidgetLoader outer;
    public final IAdContentListener.KsVideoWidgetListener listener;
    public final Activity activity;
    public final String unitId;

    public EntryLoadCallback(EntryWidgetLoader outer, IAdContentListener.KsVideoWidgetListener listener, Activity activity, String unitId) {
        this.outer = outer;
        this.listener = listener;
        this.activity = activity;
        this.unitId = unitId;
    }

    @Override
    public void onEntryLoad(@Nullable KsEntryElement ksEntryElement) {
        // Without a listener nothing happens, not even the null-element check, because there is no
        // one to report to.
        if (listener != null) {
            if (ksEntryElement == null) {
                // A null element is reported as code -1 through onError, so it is logged like an
                // SDK error.
                onError(-1, "entry element is null");
                return;
            }
            //这么获取完整的入口数据
            final View entryView = ksEntryElement.getEntryView(activity, new EntryClickListener(this));
            listener.onLoaded(entryView);
        }
    }

    @Override
    public void onError(int i, String s) {
        Logger2.log("code=" + i + "--msg=" + s);
        if (listener != null) {
            listener.onError(i, s);
        }
    }
}
