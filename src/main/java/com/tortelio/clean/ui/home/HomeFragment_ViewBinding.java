/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up each view by id inside the
 * given source view, stores it in the fragment's fields, and attaches click listeners that all
 * forward to the fragment's single onViewClicked handler. Views that carry a listener are also
 * kept in this object's own fields so that unbind can detach those listeners later. unbind belongs
 * after the constructor and works once: it nulls the fragment's view fields and the kept views,
 * and a second call throws IllegalStateException.
 */
package com.tortelio.clean.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public HomeFragment target;

  /**
   * The views below are held only so unbind can clear their click listeners; the fragment has
   * fields for the first five, but the pic, video and voice entries exist only here.
   */
  public View toCleanView;

  public View baseFun1View;

  public View baseFun2View;

  public View baseFun3View;

  public View baseFun4View;

  public View funPicView;

  public View funVideoView;

  public View funVoiceView;

  /**
   * Must run on the UI thread; source is the fragment's root view, and every id is looked up
   * beneath it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is fetched untyped first so the same reference
    // can be cast into a fragment field, kept here and given a listener.
    View view;
    target.headerView = ViewFinder.findRequiredViewAsType(source, R.id.home_header, "field 'headerView'", HeaderView.class);
    target.layoutTheme = ViewFinder.findRequiredViewAsType(source, R.id.layout_theme, "field 'layoutTheme'", LinearLayout.class);
    target.layoutUsedStorage = ViewFinder.findRequiredViewAsType(source, R.id.layout_used_storage, "field 'layoutUsedStorage'", LinearLayout.class);
    target.layoutUsedMemory = ViewFinder.findRequiredViewAsType(source, R.id.layout_used_memory, "field 'layoutUsedMemory'", LinearLayout.class);
    target.ivRubbishAnim = ViewFinder.findRequiredViewAsType(source, R.id.iv_rubbish_anim, "field 'ivRubbishAnim'", ImageView.class);
    target.layoutRubbishContent = ViewFinder.findRequiredViewAsType(source, R.id.layout_rubbish_content, "field 'layoutRubbishContent'", RelativeLayout.class);
    target.tvRubbishSize = ViewFinder.findRequiredViewAsType(source, R.id.tv_rubbish_size, "field 'tvRubbishSize'", RiseNumberTextView.class);
    target.tvRubbishSizeLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_rubbish_size_label, "field 'tvRubbishSizeLabel'", TextView.class);
    // The text passed with each lookup names every binding that depends on this id, here both the
    // field and the click method.
    view = ViewFinder.findRequiredView(source, R.id.tv_to_clean, "field 'tvToClean' and method 'onViewClicked'");
    target.tvToClean = ViewFinder.castView(view, R.id.tv_to_clean, "field 'tvToClean'", TextView.class);
    toCleanView = view;
    // Every listener forwards to the same onViewClicked(View), so the fragment must tell the
    // clicked view apart by its id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrow = ViewFinder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_base_fun_1, "field 'tvBaseFun1' and method 'onViewClicked'");
    target.tvBaseFun1 = ViewFinder.castView(view, R.id.tv_base_fun_1, "field 'tvBaseFun1'", TextView.class);
    baseFun1View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_base_fun_2, "field 'tvBaseFun2' and method 'onViewClicked'");
    target.tvBaseFun2 = ViewFinder.castView(view, R.id.tv_base_fun_2, "field 'tvBaseFun2'", TextView.class);
    baseFun2View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_base_fun_3, "field 'tvBaseFun3' and method 'onViewClicked'");
    target.tvBaseFun3 = ViewFinder.castView(view, R.id.tv_base_fun_3, "field 'tvBaseFun3'", TextView.class);
    baseFun3View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_base_fun_4, "field 'tvBaseFun4' and method 'onViewClicked'");
    target.tvBaseFun4 = ViewFinder.castView(view, R.id.tv_base_fun_4, "field 'tvBaseFun4'", TextView.class);
    baseFun4View = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvFun = ViewFinder.findRequiredViewAsType(source, R.id.rv_fun, "field 'rvFun'", RecyclerView.class);
    // These three ids get a listener but no fragment field, so this binding holds the only
    // reference used to detach them.
    view = ViewFinder.findRequiredView(source, R.id.tv_home_fun_pic, "method 'onViewClicked'");
    funPicView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_home_fun_video, "method 'onViewClicked'");
    funVideoView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_home_fun_voice, "method 'onViewClicked'");
    funVoiceView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // fragment's fields, while any later unbind sees null and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.layoutTheme = null;
    target.layoutUsedStorage = null;
    target.layoutUsedMemory = null;
    target.ivRubbishAnim = null;
    target.layoutRubbishContent = null;
    target.tvRubbishSize = null;
    target.tvRubbishSizeLabel = null;
    target.tvToClean = null;
    target.ivArrow = null;
    target.tvBaseFun1 = null;
    target.tvBaseFun2 = null;
    target.tvBaseFun3 = null;
    target.tvBaseFun4 = null;
    target.rvFun = null;

    // Each anonymous listener captures the fragment, so detaching them stops a view that outlives
    // the fragment from keeping it reachable.
    toCleanView.setOnClickListener(null);
    toCleanView = null;
    baseFun1View.setOnClickListener(null);
    baseFun1View = null;
    baseFun2View.setOnClickListener(null);
    baseFun2View = null;
    baseFun3View.setOnClickListener(null);
    baseFun3View = null;
    baseFun4View.setOnClickListener(null);
    baseFun4View = null;
    funPicView.setOnClickListener(null);
    funPicView = null;
    funVideoView.setOnClickListener(null);
    funVideoView = null;
    funVoiceView.setOnClickListener(null);
    funVoiceView = null;
  }
}
