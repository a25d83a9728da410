/*
 * Binds PromptDialogActivity's views in the Butter Knife binding pattern. Each required view is
 * looked up under the source view and assigned to the activity, and unbind sets those fields back
 * to null. The base layout also gets a click listener calling onClickBaseLinearLayout, and it is
 * kept in baseLinearLayoutView so unbind can detach that listener. unbind may run once; after that
 * target is null and a second call throws.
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

public class PromptDialogActivity_ViewBinding implements Unbinder {
    public PromptDialogActivity target;

    @UiThread
    public PromptDialogActivity_ViewBinding(PromptDialogActivity target) {
        // The decor view is the search root, so the activity's content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromptDialogActivity_ViewBinding(final PromptDialogActivity target, View source) {
        this.target = target;

        View view;
        // The text passed with the lookup names both the field and the click method that depend on
        // this id.
        view = ButterKnifeUtils.findRequiredView(source, R.id.mBaseLinearLayout,
 "field 'mBaseLinearLayout' and method 'onClickBaseLinearLayout'");
        // The view found above is cast and reused, so the field and the listener refer to the same
        // view.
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
        // These views are only assigned; none of them gets a listener here.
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
        // Nulls target before touching the fields, so calling unbind again throws instead of
        // repeating the work.
        PromptDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBaseLinearLayout = null;
        target.closeImageView = null;
        target.mDialogLinearLayout = null;
        target.mDialogTitleTextView = null;
        target.mLayoutAdContent = null;
        target.mLayoutAd = null;

        // Removing the click listener stops taps on the base layout from reaching an unbound
        // activity.
        baseLinearLayoutView.setOnClickListener(null);
        baseLinearLayoutView = null;
    }

    /**
     * Kept only so unbind can find and clear the listener set in the constructor.
     */
    public View baseLinearLayoutView;
}
