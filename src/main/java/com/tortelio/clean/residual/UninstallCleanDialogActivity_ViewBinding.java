/*
 * Assigns UninstallCleanDialogActivity's public view fields from its layout through ViewFinder's
 * required-view lookups, and routes taps on the outer layout to onClickBaseLinearLayout. The
 * single-argument constructor searches from the window's decor view. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.tortelio.clean.residual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class UninstallCleanDialogActivity_ViewBinding implements Unbinder {
  public UninstallCleanDialogActivity target;

  public View baseLayoutView;

  @UiThread
  public UninstallCleanDialogActivity_ViewBinding(UninstallCleanDialogActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout sits
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UninstallCleanDialogActivity_ViewBinding(final UninstallCleanDialogActivity target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.mBaseLinearLayout, "field 'mBaseLinearLayout' and method 'onClickBaseLinearLayout'");
    target.mBaseLinearLayout = ViewFinder.castView(view, R.id.mBaseLinearLayout, "field 'mBaseLinearLayout'", LinearLayout.class);
    // The view is stored separately because unbind nulls the target's field but still needs this
    // view to remove its listener.
    baseLayoutView = view;
    // The listener captures the final target and forwards each doClick to the activity's handler.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBaseLinearLayout();
      }
    });
    // These views are only assigned, not wired for clicks, so the combined find-and-cast call is
    // enough.
    target.closeImageView = ViewFinder.findRequiredViewAsType(source, R.id.close, "field 'closeImageView'", ImageView.class);
    target.mDialogLinearLayout = ViewFinder.findRequiredViewAsType(source, R.id.mDialogLinearLayout, "field 'mDialogLinearLayout'", LinearLayout.class);
    target.mDialogTitleTextView = ViewFinder.findRequiredViewAsType(source, R.id.mDialogTitleTextView, "field 'mDialogTitleTextView'", TextView.class);
    target.mLayoutAdContent = ViewFinder.findRequiredViewAsType(source, R.id.layout_ad_content, "field 'mLayoutAdContent'", LinearLayout.class);
    target.mLayoutAd = ViewFinder.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UninstallCleanDialogActivity target = this.target;
    // Nulling target right after this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseLinearLayout = null;
    target.closeImageView = null;
    target.mDialogLinearLayout = null;
    target.mDialogTitleTextView = null;
    target.mLayoutAdContent = null;
    target.mLayoutAd = null;

    // Detaching the listener releases the anonymous class and, with it, the activity reference.
    baseLayoutView.setOnClickListener(null);
    baseLayoutView = null;
  }
}
