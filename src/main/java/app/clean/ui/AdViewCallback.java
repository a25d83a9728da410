/*
 * Callback handed to AdLoader by AppManagerActivity that shows or hides the ad's content area.
 * onResult toggles contentLayout by the boolean it gets, onClose hides both the ad container and
 * its content, and clicks change nothing.
 */
package app.clean.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatano.floatwindow.AdLoader;

public class AdViewCallback implements AdLoader.Callback {
    
    public final AppManagerActivity activity;
    public final LinearLayout contentLayout;
    public final RelativeLayout adLayout;
    
    public AdViewCallback(AppManagerActivity activity, LinearLayout contentLayout, RelativeLayout adLayout) {
        this.activity = activity;
        this.contentLayout = contentLayout;
        this.adLayout = adLayout;
    }
    
    @Override
    public void onResult(boolean shouldShow) {
        // GONE rather than INVISIBLE, so a hidden content area takes no space in the layout.
        if (shouldShow) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onClick() {
    }
    
    @Override
    public void onClose() {
        adLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }
}
