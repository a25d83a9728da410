/*
 * Applies the select-all checkbox to the compress result list. Checking marks every item in the
 * adapter and copies all images into selectedItems; unchecking clears the selection only when the
 * fragment's allSelected flag is true.
 */
package app.clean.ui;

import android.widget.CompoundButton;

import com.tortelio.clean.R;

public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final CompressResultFragment fragment;

    public SelectAllListener(CompressResultFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (fragment.adapter != null) {
                fragment.adapter.setAllSelected(true);
                fragment.selectedItems.clear();
                fragment.selectedItems.addAll(fragment.images);
            }
        } else {
            // The fragment sets allSelected false before unchecking the box after a partial
            // deselection, so that path leaves the chosen items intact.
            if (fragment.allSelected && fragment.adapter != null) {
                fragment.adapter.setAllSelected(false);
                fragment.selectedItems.clear();
                fragment.noneSelected = true;
                fragment.mCompressSaveBtn.setBackgroundResource(R.drawable.default_button_bg);
            }
        }
    }
}
