/*
 * ButterKnife-style binder for AppManagerActivity. It fills the activity's recycler view,
 * total-size text and header fields from the layout when constructed, and nulls them again in
 * unbind, which may run once per binding.
 */
package app.clean.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

/**
 * Binds AppManagerActivity's list, total size and header.
 */
public class AppManagerActivity_ViewBinding implements Unbinder {
    public AppManagerActivity target;

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
        this.target = target;
        // Each lookup passes a field description along with the id and type. It is presumably used
        // to name the missing view if the id is absent from the layout.
        target.mRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTotalSize = ButterKnifeUtils.findRequiredViewAsType(source, R.id.total_size, "field 'mTotalSize'", TextView.class);
        target.headerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.app_manager_header, "field 'headerView'", HeaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before the views are nulled. A
        // second unbind therefore finds null and throws IllegalStateException instead of touching
        // the activity again.
        AppManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mTotalSize = null;
        target.headerView = null;
    }
}
