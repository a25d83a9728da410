/*
 * Shows or hides the fragment's ad container according to the ad loader's callbacks: a successful
 * load makes it visible, while a failed load or a close removes it with GONE. Clicks change
 * nothing.
 */
package app.clean.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.quatano.floatwindow.AdLoader;

public class AdVisibilityListener implements AdLoader.Callback
{
    public final ToolkitFragment fragment;

    public AdVisibilityListener(ToolkitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success)
    {
        RelativeLayout layoutAd = fragment.layoutAd;
        // The layout may be unset, so a callback that arrives without it is ignored.
        if (layoutAd == null)
            return;
        layoutAd.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick()
    {
    }

    @Override
    public void onClose()
    {
        RelativeLayout layoutAd = fragment.layoutAd;
        if (layoutAd == null)
            return;
        layoutAd.setVisibility(View.GONE);
    }
}
