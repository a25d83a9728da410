/*
 * Binds CleanResultActivity's three annotated views by id from a root view, which defaults to the
 * window's decor view, and clears them again in unbind. Each lookup passes a label naming the
 * field it fills.
 */
package com.tortelio.clean.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.ViewFinder;

public class CleanResultActivity_ViewBinding implements Unbinder {
    public CleanResultActivity target;

    @UiThread
    public CleanResultActivity_ViewBinding(CleanResultActivity target) {
        // With the decor view as root, each required id must exist somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleanResultActivity_ViewBinding(CleanResultActivity target, View source) {
        this.target = target;

        target.mHeaderView = ViewFinder.findRequiredViewAsType(source, R.id.clean_result_bar, "field 'mHeaderView'", HeaderView.class);
        target.mTip = ViewFinder.findRequiredViewAsType(source, R.id.icon_tip, "field 'mTip'", TextView.class);
        target.mResultContent = ViewFinder.findRequiredView(source, R.id.result_content, "field 'mResultContent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CleanResultActivity target = this.target;
        // unbind works only once. target is read and then nulled before the fields are cleared, so
        // a second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mTip = null;
        target.mResultContent = null;
    }
}
