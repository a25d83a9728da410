/*
 * Binds the BindView fields of AutoCleanFragment to views found under a given root view, and
 * clears them again. The constructor looks up each id and casts the view to the field's type.
 * unbind nulls the stored target and then every field, so the fragment must not use those views
 * afterwards, and a second unbind throws.
 */
package app.clean.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

public class AutoCleanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  public AutoCleanFragment target;

  @UiThread
  public AutoCleanFragment_ViewBinding(AutoCleanFragment target, View source) {
    this.target = target;

    // In each lookup the quoted text names the field being bound, and the last argument is the
    // type the found view is cast to.
    target.mHeaderView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_auto, "field 'mHeaderView'", HeaderView.class);
    target.mAppSizeView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rnt_auto_app_size, "field 'mAppSizeView'", RiseNumberTextView.class);
    target.mRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_auto_clean, "field 'mRecyclerView'", RecyclerView.class);
    target.mAutoCleanBtn = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_auto_clean, "field 'mAutoCleanBtn'", TextView.class);
    target.mScanLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_auto_scan, "field 'mScanLayout'", LinearLayout.class);
    target.mCleanAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_auto_clean, "field 'mCleanAnim'", LottieAnimationView.class);
    target.mCleanCompleteAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_auto_clean_complete, "field 'mCleanCompleteAnim'", LottieAnimationView.class);
    target.mCleanCompleteStarsAnim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_auto_clean_complete_stars, "field 'mCleanCompleteStarsAnim'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoCleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call throw.
    this.target = null;

    // After this the fragment holds no reference to views of the layout it was bound to.
    target.mHeaderView = null;
    target.mAppSizeView = null;
    target.mRecyclerView = null;
    target.mAutoCleanBtn = null;
    target.mScanLayout = null;
    target.mCleanAnim = null;
    target.mCleanCompleteAnim = null;
    target.mCleanCompleteStarsAnim = null;
  }
}
