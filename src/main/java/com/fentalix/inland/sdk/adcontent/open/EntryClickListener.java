/*
 * Handles a click on a loaded Kwad entry element by starting VideoActivity with the activity and
 * unit id of the EntryLoadCallback it was built with. The click's operation type, type and view
 * are not used.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.view.View;

import com.kwad.sdk.api.KsEntryElement;
import com.fentalix.inland.sdk.adcontent.activity.VideoActivity;

public class EntryClickListener implements KsEntryElement.OnFeedClickListener {
    public final EntryLoadCallback callback;

    public EntryClickListener(EntryLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleFeedClick(int adOperationType, int type, View clickView) {
        VideoActivity.start(callback.activity, callback.unitId);
    }
}
