/*
 * Binds the fragment's fifteen view fields from its inflated root view, and unbind clears the same
 * fifteen. initView, initData, the label observer and the listener classes dereference these
 * fields, so they rely on this binding having run. Only a constructor with an explicit source view
 * exists, unlike the activity binding, which can fall back to the decor view.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

public class RubbishCleanFragment_ViewBinding implements Unbinder {
  public RubbishCleanFragment target;

  @UiThread
  public RubbishCleanFragment_ViewBinding(RubbishCleanFragment target, View source) {
    this.target = target;

    target.lavRubbishClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_rubbish_clean, "field 'lavRubbishClean'", LottieAnimationView.class);
    target.lavRubbishCleanStars = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lav_rubbish_clean_stars, "field 'lavRubbishCleanStars'", LottieAnimationView.class);
    target.mCleanOverText = ButterKnifeUtils.findRequiredViewAsType(source, R.id.clean_over_text, "field 'mCleanOverText'", TextView.class);
    // vRubbishTheme is looked up as a plain View, since only its background is changed.
    target.vRubbishTheme = ButterKnifeUtils.findRequiredView(source, R.id.v_rubbish_theme, "field 'vRubbishTheme'");
    target.tvRubbishSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'tvRubbishSize'", RiseNumberTextView.class);
    target.tvRubbishSizeUnit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_rubbish_size_unit, "field 'tvRubbishSizeUnit'", TextView.class);
    target.tvRubbishLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_rubbish_label, "field 'tvRubbishLabel'", TextView.class);
    target.tvTotalSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);
    target.headerRubbish = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_rubbish, "field 'headerRubbish'", HeaderView.class);
    target.appBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvRubbish = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_rubbish, "field 'rvRubbish'", RecyclerView.class);
    target.btnRubbishClean = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_rubbish_clean, "field 'btnRubbishClean'", Button.class);
    // layoutRubbish and rubbishLayout are different ids: layoutRubbish is the scan panel hidden
    // during the clean animation, and rubbishLayout receives clicks.
    target.layoutRubbish = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_rubbish, "field 'layoutRubbish'", RelativeLayout.class);
    target.rubbishLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rubbish_layout, "field 'rubbishLayout'", RelativeLayout.class);
    target.mFirstView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.first_draw_view, "field 'mFirstView'", FirstDrawView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubbishCleanFragment target = this.target;
    // A second unbind throws, and nulling target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code such as RubbishLabelObserver.onNext and updateThemeBackground sees null
    // views, which is why they test for null.
    target.lavRubbishClean = null;
    target.lavRubbishCleanStars = null;
    target.mCleanOverText = null;
    target.vRubbishTheme = null;
    target.tvRubbishSize = null;
    target.tvRubbishSizeUnit = null;
    target.tvRubbishLabel = null;
    target.tvTotalSize = null;
    target.headerRubbish = null;
    target.appBar = null;
    target.rvRubbish = null;
    target.btnRubbishClean = null;
    target.layoutRubbish = null;
    target.rubbishLayout = null;
    target.mFirstView = null;
  }
}
