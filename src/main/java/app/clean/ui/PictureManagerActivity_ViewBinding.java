/*
 * ButterKnife binding for PictureManagerActivity: the constructor finds the header and the grid in
 * the root view and stores them in the activity's fields, failing if either is missing or of the
 * wrong type, and unbind clears them once.
 */
package app.clean.ui;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class PictureManagerActivity_ViewBinding implements Unbinder {
    public PictureManagerActivity target;

    @UiThread
    public PictureManagerActivity_ViewBinding(PictureManagerActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureManagerActivity_ViewBinding(PictureManagerActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.pic_manager_header, "field 'headerView'", HeaderView.class);
        target.pictureResultViewGv = Utils.findRequiredViewAsType(source, R.id.picture_result_view_gv, "field 'pictureResultViewGv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureManagerActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.pictureResultViewGv = null;
    }
}
