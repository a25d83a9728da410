/*
 * Binds the result fragment's views by id, wires the cut and more-action buttons to its
 * onViewClicked, and undoes all of it in unbind. The two clickable views are also kept in fields
 * of their own so unbind can remove their listeners; the other views are only assigned to the
 * fragment. The constructor takes the source view explicitly, so it must run after the fragment's
 * layout has been inflated, and unbind works only once.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;

/**
 * Auto-generated view binding for {@link PrivacyProtectionResultFragment}.
 */
public class PrivacyProtectionResultFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; cleared first in unbind so a second call throws.
     */
    public PrivacyProtectionResultFragment target;


    /**
     * Kept as plain View references because unbind needs them to detach the click listeners; the
     * fragment fields hold the same views under their cast types.
     */
    public View cutButtonView;
    public View moreButtonView;
    @UiThread
    public PrivacyProtectionResultFragment_ViewBinding(final PrivacyProtectionResultFragment target,
                                                       View source) {
        this.target = target;

        target.mCutResultLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_cut_result, "field 'mCutResultLayout'", LinearLayout.class);
        target.mCutResultView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pp_result, "field 'mCutResultView'", TextView.class);
        target.mCutActionLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_cut_action, "field 'mCutActionLayout'", LinearLayout.class);
        // Looked up untyped first so the same object can take both the click listener and the cast
        // to TextView.
        cutButtonView = ButterKnifeUtils.findRequiredView(source, R.id.tv_cut_btn, "field 'mCleanCutBtn' and method 'onViewClicked'");
        target.mCleanCutBtn = ButterKnifeUtils.castView(cutButtonView, R.id.tv_cut_btn, "field 'mCleanCutBtn'", TextView.class);
        // Every tap goes through ViewClickListener.doClick into onViewClicked, which drops fast
        // repeat clicks and then switches on the view id.
        cutButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        moreButtonView = ButterKnifeUtils.findRequiredView(source, R.id.ll_more_action_btn, "field 'mMoreActionBtn' and method 'onViewClicked'");
        target.mMoreActionBtn = ButterKnifeUtils.castView(moreButtonView, R.id.ll_more_action_btn, "field 'mMoreActionBtn'", LinearLayout.class);
        // Same route as the cut button; onViewClicked tells the two apart by view id.
        moreButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        target.mResultAdLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fl_pp_ad, "field 'mResultAdLayout'", FrameLayout.class);
        target.mAdLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_pp_ad_layout, "field 'mAdLayout'", RelativeLayout.class);
        target.mMoreActionTitleLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_more_action_title_layout, "field 'mMoreActionTitleLayout'", LinearLayout.class);
        target.mMoreActionContentLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_more_action_content_layout, "field 'mMoreActionContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyProtectionResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCutResultLayout = null;
        target.mCutResultView = null;
        target.mCutActionLayout = null;
        target.mCleanCutBtn = null;
        target.mMoreActionBtn = null;
        target.mResultAdLayout = null;
        target.mAdLayout = null;
        target.mMoreActionTitleLayout = null;
        target.mMoreActionContentLayout = null;

        // Removing the listeners ends the anonymous classes' hold on the fragment, since each one
        // captures target; the views are then dropped as well.
        cutButtonView.setOnClickListener(null);
        cutButtonView = null;
        moreButtonView.setOnClickListener(null);
        moreButtonView = null;
    }
}
