/*
 * Connects ComplexResultFragment's @BindView fields to views in its inflated layout and later
 * disconnects them. The constructor looks up each of the 17 ids in source through
 * ButterKnifeUtils.findRequiredViewAsType. Each lookup gets the id, a label naming the field and
 * the class the field expects, and the result is written straight into the fragment's public
 * fields. unbind reverses this by nulling the same 17 fields, and it works only once per binding
 * object.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

public class ComplexResultFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written; the constructor sets it and unbind clears it, which
   * marks this binding as used up.
   */
  public ComplexResultFragment target;

  /**
   * These assignments must be in place before the fragment's initData runs, because
   * configureByType and the page methods use the fields without null checks.
   */
  @UiThread
  public ComplexResultFragment_ViewBinding(ComplexResultFragment target, View source) {
    this.target = target;

    // In each line the id, label and class must match the fragment's @BindView declaration. A
    // newly bound field needs a line here plus a matching null in unbind.
    target.headerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_complex, "field 'headerView'", HeaderView.class);
    target.mCleanLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fr_clean, "field 'mCleanLayout'", FrameLayout.class);
    target.mCleanText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_complex_text, "field 'mCleanText'", TextView.class);
    target.lavMemoryClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_complex_clean, "field 'lavMemoryClean'", LottieAnimationView.class);
    target.lavMemoryCleanStars = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_complex_clean_stars, "field 'lavMemoryCleanStars'", LottieAnimationView.class);
    target.mScanLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fr_scan, "field 'mScanLayout'", FrameLayout.class);
    target.lavScan = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_complex_scan, "field 'lavScan'", LottieAnimationView.class);
    target.mRiseNumView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_rise_num, "field 'mRiseNumView'", RiseNumberTextView.class);
    target.mPercentSignView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_percent_sign, "field 'mPercentSignView'", TextView.class);
    target.mTypeHintView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_type_hint, "field 'mTypeHintView'", TextView.class);
    target.mBottomImageView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.img_bottom_bg, "field 'mBottomImageView'", ImageView.class);
    target.mDeepCleanLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fr_deep_clean, "field 'mDeepCleanLayout'", FrameLayout.class);
    target.lavDeepClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_complex_deep_clean, "field 'lavDeepClean'", LottieAnimationView.class);
    target.mDeepCleanRt = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rt_deep_clean, "field 'mDeepCleanRt'", RiseNumberTextView.class);
    target.mDeepCleanTv = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_deep_clean, "field 'mDeepCleanTv'", TextView.class);
    target.mDeepCleanUnittv = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_deep_clean_unit, "field 'mDeepCleanUnittv'", TextView.class);
    target.mScanDescLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_scan_desc, "field 'mScanDescLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplexResultFragment target = this.target;
    // target is read and cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why cancelAnimations null-checks
    // the views it touches.
    target.headerView = null;
    target.mCleanLayout = null;
    target.mCleanText = null;
    target.lavMemoryClean = null;
    target.lavMemoryCleanStars = null;
    target.mScanLayout = null;
    target.lavScan = null;
    target.mRiseNumView = null;
    target.mPercentSignView = null;
    target.mTypeHintView = null;
    target.mBottomImageView = null;
    target.mDeepCleanLayout = null;
    target.lavDeepClean = null;
    target.mDeepCleanRt = null;
    target.mDeepCleanTv = null;
    target.mDeepCleanUnittv = null;
    target.mScanDescLayout = null;
  }
}
