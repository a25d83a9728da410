/*
 * Binds the eleven @BindView fields of a MemoryActivity to views found by id, either in the
 * window's decor view or in a given source view, and nulls them again in unbind. No listeners are
 * attached here; MemoryActivity sets its own in initView. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.tortelio.clean.ui.memory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.ViewFinder;

public class MemoryActivity_ViewBinding implements Unbinder {
  public MemoryActivity target;

  @UiThread
  public MemoryActivity_ViewBinding(MemoryActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemoryActivity_ViewBinding(MemoryActivity target, View source) {
    this.target = target;

    target.headerView = ViewFinder.findRequiredViewAsType(source, R.id.header_memory, "field 'headerView'", HeaderView.class);
    target.layoutMemory = ViewFinder.findRequiredViewAsType(source, R.id.layout_memory, "field 'layoutMemory'", RelativeLayout.class);
    target.lavMemoryClean = ViewFinder.findRequiredViewAsType(source, R.id.lav_memory_clean, "field 'lavMemoryClean'", LottieAnimationView.class);
    // Looked up without a type because vTheme is a plain View field.
    target.vTheme = ViewFinder.findRequiredView(source, R.id.v_memory_theme, "field 'vTheme'");
    target.tvMemorySize = ViewFinder.findRequiredViewAsType(source, R.id.tv_memory_size, "field 'tvMemorySize'", RiseNumberTextView.class);
    target.tvMemorySizeUnit = ViewFinder.findRequiredViewAsType(source, R.id.tv_memory_size_unit, "field 'tvMemorySizeUnit'", TextView.class);
    target.tvMemoryLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_memory_label, "field 'tvMemoryLabel'", TextView.class);
    target.pwLoading = ViewFinder.findRequiredViewAsType(source, R.id.pw_memory_loading, "field 'pwLoading'", PWheel.class);
    target.ivGroupTopAll = ViewFinder.findRequiredViewAsType(source, R.id.iv_group_top_all, "field 'ivGroupTopAll'", ImageView.class);
    target.rvMemory = ViewFinder.findRequiredViewAsType(source, R.id.rv_memory, "field 'rvMemory'", RecyclerView.class);
    target.btnMemoryClean = ViewFinder.findRequiredViewAsType(source, R.id.btn_memory_clean, "field 'btnMemoryClean'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeated call fails at the check
    // above and never reaches the field resets.
    this.target = null;

    target.headerView = null;
    target.layoutMemory = null;
    target.lavMemoryClean = null;
    target.vTheme = null;
    target.tvMemorySize = null;
    target.tvMemorySizeUnit = null;
    target.tvMemoryLabel = null;
    target.pwLoading = null;
    target.ivGroupTopAll = null;
    target.rvMemory = null;
    target.btnMemoryClean = null;
  }
}
