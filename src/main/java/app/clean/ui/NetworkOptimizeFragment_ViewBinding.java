/*
 * Binds NetworkOptimizeFragment's fourteen view fields from a root view by resource id and clears
 * them again on unbind. The constructor fills each field through ButterKnifeUtils, with typed
 * lookups for the widgets. unbind drops the target first and then nulls every field, so a second
 * call throws IllegalStateException.
 */
package app.clean.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;

public class NetworkOptimizeFragment_ViewBinding implements Unbinder {
    public NetworkOptimizeFragment target;

    @UiThread
    public NetworkOptimizeFragment_ViewBinding(NetworkOptimizeFragment target, View source) {
        this.target = target;

        target.mFirstAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.first_anim, "field 'mFirstAnim'", LottieAnimationView.class);
        target.mSecondAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.second_anim, "field 'mSecondAnim'", LottieAnimationView.class);
        // mAnimText1 and mAnimText2 are only shown or hidden by the fragment, so they are bound as
        // plain Views without a type.
        target.mAnimText1 = ButterKnifeUtils.findRequiredView(source, R.id.anim_text1, "field 'mAnimText1'");
        target.mAnimText2 = ButterKnifeUtils.findRequiredView(source, R.id.anim_text2, "field 'mAnimText2'");
        target.mCurSpeedText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cur_speed_text, "field 'mCurSpeedText'", TextView.class);
        target.mSpeedUnit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.speed_unit, "field 'mSpeedUnit'", TextView.class);
        // Field and id names cross here: mOptimizeSize takes optimize_size_text and mOptimize
        // takes optimize_size, matching the @BindView ids on the fragment.
        target.mOptimizeSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.optimize_size_text, "field 'mOptimizeSize'", TextView.class);
        target.mOptimize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.optimize_size, "field 'mOptimize'", TextView.class);
        target.mCurSpeed = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cur_speed, "field 'mCurSpeed'", TextView.class);
        target.mCurUnit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cur_speed_unit, "field 'mCurUnit'", TextView.class);
        target.mOptimizeDesc1 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.optimize_desc1, "field 'mOptimizeDesc1'", TextView.class);
        target.mOptimizeDesc2 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.optimize_desc2, "field 'mOptimizeDesc2'", TextView.class);
        target.mLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.view_layout, "field 'mLayout'", RelativeLayout.class);
        target.mBestText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.best_text, "field 'mBestText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkOptimizeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind hits the null check above
        // instead of nulling an already-cleared fragment.
        this.target = null;
        target.mFirstAnim = null;
        target.mSecondAnim = null;
        target.mAnimText1 = null;
        target.mAnimText2 = null;
        target.mCurSpeedText = null;
        target.mSpeedUnit = null;
        target.mOptimizeSize = null;
        target.mOptimize = null;
        target.mCurSpeed = null;
        target.mCurUnit = null;
        // Once these are null, OptimizeDesc1Listener and OptimizeDesc2Listener return early if a
        // layout transition still ends.
        target.mOptimizeDesc1 = null;
        target.mOptimizeDesc2 = null;
        target.mLayout = null;
        target.mBestText = null;
    }
}
