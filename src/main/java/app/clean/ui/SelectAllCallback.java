/*
 * Keeps the select-all box in step with the adapter: when the adapter reports that all items are,
 * or are no longer, selected, the box's checked state is set to match.
 */
package app.clean.ui;

import com.quatano.floatwindow.ImageGridAdapter;

@SuppressWarnings("all")
public class SelectAllCallback implements ImageGridAdapter.OnSelectAllListener {

    public final PictureShowActivity activity;

    public SelectAllCallback(PictureShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAllChanged(boolean selected) {
        // setChecked does not trigger the click listener bound to onViewClicked, so this does not
        // loop back into selectAll or unselectAll.
        activity.mSelectAll.setChecked(selected);
    }
}
