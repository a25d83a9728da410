/*
 * Binds the fragment's layout views to its fields and sends clicks on four of them to
 * onViewClicked. The constructor looks up each required view by id, assigns it to the fragment's
 * field, and keeps the four clickable views in this binder's own fields. unbind runs once: it
 * drops the target, nulls every bound field on the fragment and removes the click listeners
 * through the saved views, and a second call throws IllegalStateException.
 */
package app.clean.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

public class ResidualCleanFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public ResidualCleanFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those fields before it removes
     * the listeners.
     */
    public View cleanBgView;
    public View totalSizeClickView;
    public View totalCheckClickView;
    public View fastCleanView;

    @UiThread
    public ResidualCleanFragment_ViewBinding(final ResidualCleanFragment target, View source) {
        this.target = target;
        target.mHeaderView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.residual_header, "field 'mHeaderView'", HeaderView.class);
        target.cleanTotalProgress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", PWheel.class);
        // Looked up as a plain View because the field's type is View; the description string names
        // both the field and the click method bound to it.
        View view = ButterKnifeUtils.findRequiredView(source, R.id.residual_bg, "field 'mCleanBG' and method 'onViewClicked'");
        target.mCleanBG = view;
        cleanBgView = view;
        // Each listener captures the fragment and forwards to onViewClicked, which switches on the
        // view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.clean_totals_size, "field 'mTotalSizeView' and method 'onViewClicked'");
        // The view is found once and then cast, so the same instance serves as the typed field and
        // as the click target.
        target.mTotalSizeView = ButterKnifeUtils.castView(view, R.id.clean_totals_size, "field 'mTotalSizeView'", TextView.class);
        totalSizeClickView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.clean_totals_check, "field 'mTotalCheckView' and method 'onViewClicked'");
        // The checkbox is both the select-all state read by the fragment and a click target whose
        // click recomputes the totals.
        target.mTotalCheckView = ButterKnifeUtils.castView(view, R.id.clean_totals_check, "field 'mTotalCheckView'", CheckBox.class);
        totalCheckClickView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.fast_clean, "field 'mFastClean' and method 'onViewClicked'");
        target.mFastClean = view;
        fastCleanView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The remaining views are display-only and get no listeners.
        target.mLottieAnimationView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        target.mLottieAnimationStars = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lottie_animation_stars, "field 'mLottieAnimationStars'", LottieAnimationView.class);
        target.mAnimationView = ButterKnifeUtils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
        target.mWaitCleanText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wait_clean_text, "field 'mWaitCleanText'", TextView.class);
        target.mWaitCleanSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", RiseNumberTextView.class);
        target.mWaitCleanUnit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
        target.mAnimImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
        target.mListView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.residual_app_list, "field 'mListView'", ListView.class);
        target.mCleanOverText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_over_text, "field 'mCleanOverText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the fragment reachable for clearing its fields after the binder's own
        // reference is dropped.
        ResidualCleanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a failure below still leaves a second unbind throwing.
        this.target = null;

        target.mHeaderView = null;
        target.cleanTotalProgress = null;
        target.mCleanBG = null;
        target.mTotalSizeView = null;
        target.mTotalCheckView = null;
        target.mFastClean = null;
        target.mLottieAnimationView = null;
        target.mLottieAnimationStars = null;
        target.mAnimationView = null;
        target.mWaitCleanText = null;
        target.mWaitCleanSize = null;
        target.mWaitCleanUnit = null;
        target.mAnimImage = null;
        target.mListView = null;
        target.mCleanOverText = null;

        // Listeners are removed through the saved references; since each one captures the
        // fragment, removing it stops the views from holding the fragment.
        cleanBgView.setOnClickListener(null);
        cleanBgView = null;
        totalSizeClickView.setOnClickListener(null);
        totalSizeClickView = null;
        totalCheckClickView.setOnClickListener(null);
        totalCheckClickView = null;
        fastCleanView.setOnClickListener(null);
        fastCleanView = null;
    }
}
