/*
 * Wires the clean-details screen's views into a CleanDetailsActivity, routes their clicks to it,
 * and undoes that wiring in unbind. One constructor searches the activity's window decor view; the
 * other searches any given root. It stores eleven view fields on the target and attaches a
 * ClickListener to four clickable views, each forwarding to target.onViewClicked. unbind may run
 * only once per binding: it clears the target's fields and detaches the four listeners through
 * references this class kept.
 */
package com.tortelio.clean.qqclean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class CleanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, and a null value is how a
     * second unbind is detected.
     */
    public CleanDetailsActivity target;

    /**
     * These four click-bound views are never assigned to a target field, so unbind can reach them
     * only through these references to remove their listeners.
     */
    public View viewBack;
    public View viewPager1;
    public View viewPager2;
    public View viewPager3;

    /**
     * Uses the whole window decor view as the lookup root, so the lookups find views only once the
     * activity's layout is in the window.
     */
    @UiThread
    public CleanDetailsActivity_ViewBinding(CleanDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanDetailsActivity_ViewBinding(final CleanDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each string names the target member the view is looked up for, and the typed variant
        // returns the view as the given class.
        target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.clean_details_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTitle1 = ViewFinder.findRequiredViewAsType(source, R.id.clean_details_title1, "field 'mTitle1'", TextView.class);
        target.mNumber1 = ViewFinder.findRequiredViewAsType(source, R.id.clean_details_number1, "field 'mNumber1'", TextView.class);
        target.mSelect1 = ViewFinder.findRequiredView(source, R.id.clean_select1, "field 'mSelect1'");
        target.mTitle2 = ViewFinder.findRequiredViewAsType(source, R.id.clean_details_title2, "field 'mTitle2'", TextView.class);
        target.mNumber2 = ViewFinder.findRequiredViewAsType(source, R.id.clean_details_number2, "field 'mNumber2'", TextView.class);
        target.mSelect2 = ViewFinder.findRequiredView(source, R.id.clean_select2, "field 'mSelect2'");
        target.mTitle3 = ViewFinder.findRequiredViewAsType(source, R.id.clean_details_title3, "field 'mTitle3'", TextView.class);
        target.mNumber3 = ViewFinder.findRequiredViewAsType(source, R.id.clean_details_number3, "field 'mNumber3'", TextView.class);
        target.mSelect3 = ViewFinder.findRequiredView(source, R.id.clean_select3, "field 'mSelect3'");
        target.headerStatusBar = ViewFinder.findRequiredView(source, R.id.header_status_bar, "field 'headerStatusBar'");
        // One local variable is reused for each clickable view, so each view is saved to its own
        // field before the next lookup overwrites the local.
        view = ViewFinder.findRequiredView(source, R.id.clean_details_back, "method 'onViewClicked'");
        viewBack = view;
        // Every click listener forwards to the same target.onViewClicked, so that method has to
        // tell the back button and the three pager tabs apart by the view it receives.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.clean_details_pager1, "method 'onViewClicked'");
        viewPager1 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.clean_details_pager2, "method 'onViewClicked'");
        viewPager2 = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.clean_details_pager3, "method 'onViewClicked'");
        viewPager3 = view;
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
        CleanDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the remaining steps, so a repeated unbind hits the check
        // above and throws rather than nulling everything again.
        this.target = null;

        target.mViewPager = null;
        target.mTitle1 = null;
        target.mNumber1 = null;
        target.mSelect1 = null;
        target.mTitle2 = null;
        target.mNumber2 = null;
        target.mSelect2 = null;
        target.mTitle3 = null;
        target.mNumber3 = null;
        target.mSelect3 = null;
        target.headerStatusBar = null;

        // Detaching the listeners means the views no longer hold anonymous listeners that capture
        // the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPager1.setOnClickListener(null);
        viewPager1 = null;
        viewPager2.setOnClickListener(null);
        viewPager2 = null;
        viewPager3.setOnClickListener(null);
        viewPager3 = null;
    }
}
