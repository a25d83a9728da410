/*
 * Binds VirusKillFragment's twelve view fields from the fragment's root view and sets them all to
 * null on unbind. Clearing mProgressBarDesc is what makes the kill phase's progress stream stop
 * through its takeWhile check. The null checks in cancelScanAnimations also depend on these fields
 * being cleared.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

public class VirusKillFragment_ViewBinding implements Unbinder {
  public VirusKillFragment target;

  @UiThread
  public VirusKillFragment_ViewBinding(VirusKillFragment target, View source) {
    // Kept so unbind can find the fragment and so a second unbind can be detected.
    this.target = target;

    // Each lookup names a view id and the expected class, with a field description for the
    // helper's messages.
    target.mScanLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_virus_scan, "field 'mScanLayout'", FrameLayout.class);
    target.mKillLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_virus_kill, "field 'mKillLayout'", LinearLayout.class);
    target.mScanlav = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_scan, "field 'mScanlav'", LottieAnimationView.class);
    target.mScanBottomlav1 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_bottom_1, "field 'mScanBottomlav1'", LottieAnimationView.class);
    target.mScanBottomlav2 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_bottom_2, "field 'mScanBottomlav2'", LottieAnimationView.class);
    target.mScanBottomlav3 = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_bottom_3, "field 'mScanBottomlav3'", LottieAnimationView.class);
    target.mScanRiseNumber = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rntv_scan, "field 'mScanRiseNumber'", RiseNumberTextView.class);
    target.mKilllav = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_virus_kill, "field 'mKilllav'", LottieAnimationView.class);
    target.mKillRiseNumber = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rntv_kill, "field 'mKillRiseNumber'", RiseNumberTextView.class);
    // The progress bar's id comes from the sdk.ak.hm R class, not the app's own R, so the layout
    // must contain a view with that id.
    target.mProgressBar = ButterKnifeUtils.findRequiredViewAsType(source, sdk.ak.hm.R.id.progress_horizontal, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarDesc = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_progress_desc, "field 'mProgressBarDesc'", TextView.class);
    // virusLayout is looked up as a plain View with no type given, matching its declared type.
    target.virusLayout = ButterKnifeUtils.findRequiredView(source, R.id.virus_layout, "field 'virusLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VirusKillFragment target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the fragment's null-checked code skips these views, and any code that does
    // not check them would throw.
    target.mScanLayout = null;
    target.mKillLayout = null;
    target.mScanlav = null;
    target.mScanBottomlav1 = null;
    target.mScanBottomlav2 = null;
    target.mScanBottomlav3 = null;
    target.mScanRiseNumber = null;
    target.mKilllav = null;
    target.mKillRiseNumber = null;
    target.mProgressBar = null;
    target.mProgressBarDesc = null;
    target.virusLayout = null;
  }
}
