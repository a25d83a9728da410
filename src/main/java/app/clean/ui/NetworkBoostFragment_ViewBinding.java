/*
 * Binds NetworkBoostFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id under source and assigns the result to the matching public field;
 * each lookup passes a description naming that field. unbind nulls every field and the target
 * reference, so a second unbind throws. Code that runs after unbind sees null views, which is why
 * the description transition listeners check for null.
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

public class NetworkBoostFragment_ViewBinding implements Unbinder {
  public NetworkBoostFragment target;

  @UiThread
  public NetworkBoostFragment_ViewBinding(NetworkBoostFragment target, View source) {
    this.target = target;

    // Ids must match the fragment's @BindView ids. For example, optimize_size_text feeds
    // mOptimizeSize and optimize_size feeds mOptimize.
    target.mScanAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_network_boost_anim, "field 'mScanAnim'", LottieAnimationView.class);
    target.mBoostdAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_network_result_anim, "field 'mBoostdAnim'", LottieAnimationView.class);
    // The two animated texts are fetched as plain Views, with no type requested.
    target.mAnimText1 = ButterKnifeUtils.findRequiredView(source, R.id.anim_text1, "field 'mAnimText1'");
    target.mAnimText2 = ButterKnifeUtils.findRequiredView(source, R.id.anim_text2, "field 'mAnimText2'");
    target.mCurSpeedText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.cur_speed_text, "field 'mCurSpeedText'", TextView.class);
    target.mSpeedUnit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.speed_unit, "field 'mSpeedUnit'", TextView.class);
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
    // Copying the target to a local and clearing this.target first makes a repeated call fail at
    // once with IllegalStateException.
    NetworkBoostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanAnim = null;
    target.mBoostdAnim = null;
    target.mAnimText1 = null;
    target.mAnimText2 = null;
    target.mCurSpeedText = null;
    target.mSpeedUnit = null;
    target.mOptimizeSize = null;
    target.mOptimize = null;
    target.mCurSpeed = null;
    target.mCurUnit = null;
    target.mOptimizeDesc1 = null;
    target.mOptimizeDesc2 = null;
    target.mLayout = null;
    target.mBestText = null;
  }
}
