/*
 * Toggles select-all on the big-file list. If every item is already selected, all are cleared;
 * otherwise all are selected, and the check item's selected state mirrors the result.
 */
package app.clean.ui;

import android.view.View;

public class CheckItemClickListener implements View.OnClickListener
{
    public final ToolkitFragment fragment;

    public CheckItemClickListener(ToolkitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        if (fragment.bigfileAdapter.isAllSelected())
        {
            fragment.bigfileAdapter.unselectAll();
            fragment.itemCheck.setSelected(false);
        }
        else
        {
            fragment.bigfileAdapter.selectAll();
            fragment.itemCheck.setSelected(true);
        }
        // The delete bar follows the check item's new state.
        ToolkitFragment.setDeleteBarVisible(fragment, fragment.itemCheck.isSelected());
    }
}
