/*
 * Implements butterknife's Unbinder for RandomWindowActivity: the constructor looks up each view
 * by id under a root view and stores it in the activity's matching public field, and unbind nulls
 * those fields again. An @BindView field added to the activity needs a matching lookup here and a
 * matching clear in unbind, since no other code shown assigns them.
 */
package app.clean.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;

public class RandomWindowActivity_ViewBinding implements Unbinder {
  public RandomWindowActivity target;

  @UiThread public RandomWindowActivity_ViewBinding(RandomWindowActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomWindowActivity_ViewBinding(RandomWindowActivity target, View source) {
    this.target = target;

    // Each lookup passes a label naming the field, along with the expected view type for the cast.
    target.mContenImageView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.exit_clean_image, "field 'mContenImageView'", ImageView.class);
    target.mTitleView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_exit_clean_title, "field 'mTitleView'", TextView.class);
    target.mDescView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.exit_clean_desc, "field 'mDescView'", TextView.class);
    target.mToCleanBtn = ButterKnifeUtils.findRequiredViewAsType(source, R.id.exit_clean, "field 'mToCleanBtn'", TextView.class);
    target.mExitView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.exit_clean_close, "field 'mExitView'", ImageView.class);
    target.tvCountdown = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.ivClose = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.layoutAdContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad_content, "field 'layoutAdContent'", LinearLayout.class);
    target.layoutAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    target.rlCountdownLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_countdown_layout, "field 'rlCountdownLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomWindowActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.mContenImageView = null;
    target.mTitleView = null;
    target.mDescView = null;
    target.mToCleanBtn = null;
    target.mExitView = null;
    target.tvCountdown = null;
    target.ivClose = null;
    target.layoutAdContent = null;
    target.layoutAd = null;
    target.rlCountdownLayout = null;
  }
}
