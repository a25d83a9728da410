/*
 * A load result typed on the Draw ad parameters that also carries the list of produced views,
 * stored as given.
 */
package com.fentalix.inland.sdk.iad.open;

import android.view.View;

import com.fentalix.inland.sdk.adclub.open.IAdClubParams;

import java.util.List;

public class DrawAdViews extends AdLoadResult<IAdClubParams.Draw> {

    public List<View> views;

    public void setViews(List<View> views) {
        this.views = views;
    }

    public List<View> getViews() {
        return views;
    }
}
