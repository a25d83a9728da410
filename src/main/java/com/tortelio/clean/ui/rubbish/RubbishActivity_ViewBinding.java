/*
 * Fills RubbishActivity's view fields by looking up ids under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * passes the field name for its error message, and all but vTheme also pass the type to cast to.
 * unbind sets the fields and target to null, and a second call throws.
 */
package com.tortelio.clean.ui.rubbish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.ViewFinder;

public class RubbishActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks this to refuse a second call.
   */
  public RubbishActivity target;

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target) {
    // The decor view holds the whole window's content, so every id is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
    this.target = target;

    target.headerView = ViewFinder.findRequiredViewAsType(source, R.id.header_rubbish, "field 'headerView'", HeaderView.class);
    target.layoutRubbish = ViewFinder.findRequiredViewAsType(source, R.id.layout_rubbish, "field 'layoutRubbish'", RelativeLayout.class);
    target.lavRubbishClean = ViewFinder.findRequiredViewAsType(source, R.id.lav_rubbish_clean, "field 'lavRubbishClean'", LottieAnimationView.class);
    // vTheme is looked up without a type because its field is a plain View.
    target.vTheme = ViewFinder.findRequiredView(source, R.id.v_rubbish_theme, "field 'vTheme'");
    target.tvRubbishSize = ViewFinder.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'tvRubbishSize'", RiseNumberTextView.class);
    target.tvRubbishSizeUnit = ViewFinder.findRequiredViewAsType(source, R.id.tv_rubbish_size_unit, "field 'tvRubbishSizeUnit'", TextView.class);
    target.tvRubbishLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_rubbish_label, "field 'tvRubbishLabel'", TextView.class);
    target.rvRubbish = ViewFinder.findRequiredViewAsType(source, R.id.rv_rubbish, "field 'rvRubbish'", RecyclerView.class);
    target.btnRubbishClean = ViewFinder.findRequiredViewAsType(source, R.id.btn_rubbish_clean, "field 'btnRubbishClean'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishActivity target = this.target;
    // A second unbind call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are null, RubbishActivity's null checks on lavRubbishClean, vTheme and
    // tvRubbishLabel skip their work instead of touching released views.
    target.headerView = null;
    target.layoutRubbish = null;
    target.lavRubbishClean = null;
    target.vTheme = null;
    target.tvRubbishSize = null;
    target.tvRubbishSizeUnit = null;
    target.tvRubbishLabel = null;
    target.rvRubbish = null;
    target.btnRubbishClean = null;
  }
}
