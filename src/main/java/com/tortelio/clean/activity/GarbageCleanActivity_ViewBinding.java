/*
 * Binds GarbageCleanActivity's fifteen annotated views by id from a root view, which defaults to
 * the window's decor view, and routes tv_optimize's clicks to onViewClicked. unbind reverses both
 * steps: it nulls every bound field and detaches the click listener from the saved view. A second
 * call to unbind throws.
 */
package com.tortelio.clean.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class GarbageCleanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public GarbageCleanActivity target;

    /**
     * Kept so unbind can remove the listener set below. The activity's tvOptimize field is nulled
     * first, so this is the only remaining reference to that view.
     */
    public View optimizeClickView;

    @UiThread
    public GarbageCleanActivity_ViewBinding(GarbageCleanActivity target) {
        // With the whole decor view as root, each required id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GarbageCleanActivity_ViewBinding(final GarbageCleanActivity target, View source) {
        this.target = target;

        target.headerView = ViewFinder.findRequiredViewAsType(source, R.id.junk_header, "field 'headerView'", HeaderView.class);
        target.mScanFilesSize = ViewFinder.findRequiredViewAsType(source, R.id.scan_files_size, "field 'mScanFilesSize'", TextView.class);
        target.scanFilesSizeLabel = ViewFinder.findRequiredViewAsType(source, R.id.scan_files_size_label, "field 'scanFilesSizeLabel'", TextView.class);
        target.mListView = ViewFinder.findRequiredViewAsType(source, R.id.expand_list, "field 'mListView'", ExpandableListView.class);
        // tv_optimize is looked up once and serves both as the tvOptimize field and as the click
        // target, hence the label naming both.
        View view = ViewFinder.findRequiredView(source, R.id.tv_optimize, "field 'tvOptimize' and method 'onViewClicked'");
        target.tvOptimize = ViewFinder.castView(view, R.id.tv_optimize, "field 'tvOptimize'", TextView.class);
        optimizeClickView = view;
        // Clicks pass through ClickListener's doClick to the activity's onViewClicked, which
        // starts the clean path. The anonymous listener captures target, which is why target is
        // declared final.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvScan = ViewFinder.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
        target.tvSelectedSize = ViewFinder.findRequiredViewAsType(source, R.id.tv_selected_size, "field 'tvSelectedSize'", TextView.class);
        target.llSelected = ViewFinder.findRequiredViewAsType(source, R.id.ll_selected, "field 'llSelected'", LinearLayout.class);
        target.lottieAnimationView = ViewFinder.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.rlContent = ViewFinder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.llScaning = ViewFinder.findRequiredViewAsType(source, R.id.ll_scaning, "field 'llScaning'", LinearLayout.class);
        target.llSelectSize = ViewFinder.findRequiredViewAsType(source, R.id.ll_select_size, "field 'llSelectSize'", LinearLayout.class);
        target.llCleanResult = ViewFinder.findRequiredViewAsType(source, R.id.ll_clean_result, "field 'llCleanResult'", LinearLayout.class);
        target.tvCleanResult = ViewFinder.findRequiredViewAsType(source, R.id.tv_clean_result, "field 'tvCleanResult'", TextView.class);
        // mScrollView is bound as a plain View, with no type cast.
        target.mScrollView = ViewFinder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GarbageCleanActivity target = this.target;
        // target is read and then nulled before any field is cleared, so a repeated unbind fails
        // here instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mScanFilesSize = null;
        target.scanFilesSizeLabel = null;
        target.mListView = null;
        target.tvOptimize = null;
        target.tvScan = null;
        target.tvSelectedSize = null;
        target.llSelected = null;
        target.lottieAnimationView = null;
        target.rlContent = null;
        target.llScaning = null;
        target.llSelectSize = null;
        target.llCleanResult = null;
        target.tvCleanResult = null;
        target.mScrollView = null;

        // Removing the listener stops the view from holding the captured activity after unbind.
        optimizeClickView.setOnClickListener(null);
        optimizeClickView = null;
    }
}
