/*
 * Binds the content text and two buttons of CleanPromptView, and sends clicks on the buttons to
 * onClickCancelTextView and onClickCleanTextView. The raw button views are kept in cancelView and
 * cleanView so that unbind can detach their listeners. The one-argument constructor uses the
 * prompt view itself as the lookup root.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;

public class CleanPromptView_ViewBinding implements Unbinder {
  public CleanPromptView target;

  /**
   * Held only so that unbind can clear this button's click listener. cleanView plays the same role
   * for the other button.
   */
  public View cancelView;

  public View cleanView;

  @UiThread
  public CleanPromptView_ViewBinding(CleanPromptView target) {
    // The prompt view is its own root, so its children are found inside it.
    this(target, target);
  }

  @UiThread
  public CleanPromptView_ViewBinding(final CleanPromptView target, View source) {
    this.target = target;

    View view;
    target.mContentTextView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.mContentTextView, "field 'mContentTextView'", TextView.class);
    // The button is fetched first as a plain View. The same reference then serves both the typed
    // field and the click listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.mCancelTextView, "field 'mCancelTextView' and method 'onClickCancelTextView'");
    target.mCancelTextView = ButterKnifeUtils.castView(view, R.id.mCancelTextView, "field 'mCancelTextView'", Button.class);
    cancelView = view;
    // Clicks arrive through ViewClickListener.doClick, so any filtering of clicks is done in that
    // class, not here.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelTextView();
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.mCleanTextView, "field 'mCleanTextView' and method 'onClickCleanTextView'");
    target.mCleanTextView = ButterKnifeUtils.castView(view, R.id.mCleanTextView, "field 'mCleanTextView'", Button.class);
    cleanView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCleanTextView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanPromptView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;
    target.mCancelTextView = null;
    target.mCleanTextView = null;

    // The listeners are removed because the anonymous listeners hold the target. Otherwise the
    // buttons would keep reaching the prompt after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
