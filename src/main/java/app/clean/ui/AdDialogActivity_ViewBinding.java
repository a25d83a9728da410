/*
 * Wires AdDialogActivity's views in the Butter Knife binding pattern. The constructors look up
 * each required view under the source view and store it on the target activity, and unbind
 * reverses this. The base layout is stored and also given a click listener that calls
 * onClickBaseLinearLayout, so it is kept in baseLinearLayoutView to detach that listener later.
 * unbind works once; a second call throws because target has already been cleared.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;

public class AdDialogActivity_ViewBinding implements Unbinder {
    public AdDialogActivity target;

    @UiThread
    public AdDialogActivity_ViewBinding(AdDialogActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdDialogActivity_ViewBinding(final AdDialogActivity target, View source) {
        this.target = target;

        View view;
        // The text passed with each lookup names the field tied to the id, and here also the click
        // method.
        view = ButterKnifeUtils.findRequiredView(source, R.id.mBaseLinearLayout,
 "field 'mBaseLinearLayout' and method 'onClickBaseLinearLayout'");
        // The view found above is cast and reused rather than looked up a second time.
        target.mBaseLinearLayout = ButterKnifeUtils.castView(view, R.id.mBaseLinearLayout,
 "field 'mBaseLinearLayout'",
 LinearLayout.class);
        baseLinearLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBaseLinearLayout();
            }
        });
        // The remaining views are only stored; none of them gets a listener.
        target.closeImageView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.close, "field 'closeImageView'",
 ImageView.class);
        target.mDialogLinearLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.mDialogLinearLayout,
 "field 'mDialogLinearLayout'", LinearLayout.class);
        target.mDialogTitleTextView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.mDialogTitleTextView,
 "field 'mDialogTitleTextView'", TextView.class);
        target.mLayoutAdContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad_content,
 "field 'mLayoutAdContent'", LinearLayout.class);
        target.mLayoutAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'",
 RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field first, so a repeated unbind fails fast
        // instead of clearing fields twice.
        AdDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBaseLinearLayout = null;
        target.closeImageView = null;
        target.mDialogLinearLayout = null;
        target.mDialogTitleTextView = null;
        target.mLayoutAdContent = null;
        target.mLayoutAd = null;

        // Detaching the listener stops clicks on the base layout from reaching an unbound
        // activity.
        baseLinearLayoutView.setOnClickListener(null);
        baseLinearLayoutView = null;
    }

    /**
     * Kept only so unbind can remove the listener set in the constructor.
     */
    public View baseLinearLayoutView;
}
