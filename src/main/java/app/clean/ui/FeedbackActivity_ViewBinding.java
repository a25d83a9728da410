/*
 * Fills the feedback screen's header, both text fields and the commit button. Commit clicks are
 * routed to onViewClicked through a ViewClickListener. unbind clears the four fields, drops the
 * target and removes that listener. The one-argument constructor binds from the activity's decor
 * view.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can still reach the button and remove its listener after target.btnCommit is
   * cleared.
   */
  private View commitButtonView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.feedbackHeader = ButterKnifeUtils.findRequiredViewAsType(source, R.id.feedback_header, "field 'feedbackHeader'", HeaderView.class);
    target.etFeedback = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.etFeedbackContact = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'etFeedbackContact'", EditText.class);

    View view;

    // The button is looked up once as a plain View and then cast, so the field and the click
    // listener share the same instance.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");

    target.btnCommit = ButterKnifeUtils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);

    commitButtonView = view;
    // The anonymous listener holds the activity through the final target until unbind removes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.feedbackHeader = null;
    target.etFeedback = null;
    target.etFeedbackContact = null;
    target.btnCommit = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
