/*
 * Attaches the residual screen's views to its fields and routes clicks. The constructor looks up
 * each view by id inside a root view and stores it in the matching activity field. It wires the
 * select-all checkbox and the clean button to onViewClicked and keeps references to both. unbind
 * clears all fields and both listeners and may run only once.
 */
package com.tortelio.clean.ui.residual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class ResidualActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ResidualActivity target;

  /**
   * Kept only so unbind can remove the click listener set here.
   */
  private View viewCleanTotalsCheck;

  private View viewFastClean;

  @UiThread
  public ResidualActivity_ViewBinding(ResidualActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidualActivity_ViewBinding(final ResidualActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderView = ViewFinder.findRequiredViewAsType(source, R.id.residual_header, "field 'mHeaderView'", HeaderView.class);
    target.cleanTotalProgress = ViewFinder.findRequiredViewAsType(source, R.id.clean_total_progress, "field 'cleanTotalProgress'", PWheel.class);
    target.mCleanBG = ViewFinder.findRequiredView(source, R.id.residual_bg, "field 'mCleanBG'");
    target.mTotalSizeView = ViewFinder.findRequiredViewAsType(source, R.id.clean_totals_size, "field 'mTotalSizeView'", TextView.class);
    // This view both fills a field and receives a click listener, so it is looked up as a plain
    // view first and cast to CheckBox afterwards.
    view = ViewFinder.findRequiredView(source, R.id.clean_totals_check, "field 'mTotalCheckView' and method 'onViewClicked'");
    target.mTotalCheckView = ViewFinder.castView(view, R.id.clean_totals_check, "field 'mTotalCheckView'", CheckBox.class);
    viewCleanTotalsCheck = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.fast_clean, "field 'mFastClean' and method 'onViewClicked'");
    // The clean button is stored as a plain View because the activity only changes its background
    // and reads its id.
    target.mFastClean = view;
    viewFastClean = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mAnimationView = ViewFinder.findRequiredView(source, R.id.animation_view, "field 'mAnimationView'");
    target.mWaitCleanText = ViewFinder.findRequiredViewAsType(source, R.id.wait_clean_text, "field 'mWaitCleanText'", TextView.class);
    target.mWaitCleanSize = ViewFinder.findRequiredViewAsType(source, R.id.wait_clean_size, "field 'mWaitCleanSize'", RiseNumberTextView.class);
    target.mWaitCleanUnit = ViewFinder.findRequiredViewAsType(source, R.id.wait_clean_unit, "field 'mWaitCleanUnit'", TextView.class);
    target.mAnimImage = ViewFinder.findRequiredViewAsType(source, R.id.clean_anim_image, "field 'mAnimImage'", ImageView.class);
    target.mListView = ViewFinder.findRequiredViewAsType(source, R.id.residual_app_list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidualActivity target = this.target;
    // A second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.cleanTotalProgress = null;
    target.mCleanBG = null;
    target.mTotalSizeView = null;
    target.mTotalCheckView = null;
    target.mFastClean = null;
    target.mLottieAnimationView = null;
    target.mAnimationView = null;
    target.mWaitCleanText = null;
    target.mWaitCleanSize = null;
    target.mWaitCleanUnit = null;
    target.mAnimImage = null;
    target.mListView = null;

    // The listeners are removed so the views no longer hold the anonymous listeners that point at
    // the activity.
    viewCleanTotalsCheck.setOnClickListener(null);
    viewCleanTotalsCheck = null;
    viewFastClean.setOnClickListener(null);
    viewFastClean = null;
  }
}
