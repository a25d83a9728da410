/*
 * Connects UninstallCleanPromptView's content text and two buttons to its inflated layout, and
 * routes the cancel and clean buttons' clicks to their handlers. unbind nulls the fields and
 * detaches both listeners, and may run only once.
 */
package com.tortelio.clean.residual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class UninstallCleanPromptView_ViewBinding implements Unbinder {
  public UninstallCleanPromptView target;

  public View cancelView;

  public View cleanView;

  @UiThread
  public UninstallCleanPromptView_ViewBinding(UninstallCleanPromptView target) {
    // The view itself is the search root, because BaseFrameLayout inflates the layout into it.
    this(target, target);
  }

  @UiThread
  public UninstallCleanPromptView_ViewBinding(final UninstallCleanPromptView target,
      View source) {
    this.target = target;

    View view;
    target.mContentTextView = ViewFinder.findRequiredViewAsType(source, R.id.mContentTextView, "field 'mContentTextView'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.mCancelTextView, "field 'mCancelTextView' and method 'onClickCancelTextView'");
    target.mCancelTextView = ViewFinder.castView(view, R.id.mCancelTextView, "field 'mCancelTextView'", Button.class);
    // Each clickable view is kept in its own field so unbind can remove its listener after the
    // target's fields are cleared.
    cancelView = view;
    // Forwards cancel taps to onClickCancelTextView through the captured final target.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelTextView();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.mCleanTextView, "field 'mCleanTextView' and method 'onClickCleanTextView'");
    target.mCleanTextView = ViewFinder.castView(view, R.id.mCleanTextView, "field 'mCleanTextView'", Button.class);
    cleanView = view;
    // Forwards clean taps to onClickCleanTextView, which stops the countdown before calling the
    // listener.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCleanTextView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UninstallCleanPromptView target = this.target;
    // target is nulled next, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;
    target.mCancelTextView = null;
    target.mCleanTextView = null;

    // Both listeners are removed so neither button keeps the view reachable through its anonymous
    // class.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
