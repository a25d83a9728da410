/*
 * ButterKnife binding for PictureShowActivity: finds the header, delete button, grid, progress
 * wheel and select-all box in the root view, and routes clicks on the delete button and the
 * select-all box to onViewClicked through debounced listeners. unbind clears the fields, detaches
 * both listeners, and throws if it is called twice.
 */
package app.clean.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;

public class PictureShowActivity_ViewBinding implements Unbinder {
    public PictureShowActivity target;

    /**
     * Kept so that unbind can detach the two listeners after the activity's fields are nulled.
     */
    public View view2131298047;
    public View view2131298478;

    @UiThread
    public PictureShowActivity_ViewBinding(PictureShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureShowActivity_ViewBinding(final PictureShowActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.pic_show_header, "field 'headerView'", HeaderView.class);
        // Both click targets pass the clicked view itself, so onViewClicked tells them apart by
        // id.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view2131298478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.pb_junk, "field 'pbJunk'", PWheel.class);
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onViewClicked'");
        target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", CheckBox.class);
        view2131298047 = view;
        // This is an ordinary click listener, so onViewClicked runs after the CheckBox has already
        // toggled its checked state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureShowActivity target = this.target;
        // A second unbind fails fast, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.tvDelete = null;
        target.mGridView = null;
        target.pbJunk = null;
        target.mSelectAll = null;

        // Detached through the stored views because the activity fields were nulled just above.
        view2131298478.setOnClickListener(null);
        view2131298478 = null;
        view2131298047.setOnClickListener(null);
        view2131298047 = null;
    }
}
