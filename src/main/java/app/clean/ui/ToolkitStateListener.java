/*
 * Relays big-file adapter events to the fragment. Check changes go to refreshCheckState, and when
 * the list empties it hides xlvLeader plus the header row's title, check item, total size and
 * divider.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.FileListAdapter;

public class ToolkitStateListener implements FileListAdapter.Listener
{
    public final ToolkitFragment fragment;

    public ToolkitStateListener(ToolkitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCheckChanged(boolean checked)
    {
        ToolkitFragment.refreshCheckState(fragment, checked);
    }

    @Override
    public void onEmpty()
    {
        fragment.xlvLeader.hide();
        // Hide bigfile top 10 title row
        fragment.tvToolkitHeaderBigFileTop10.setVisibility(View.GONE);
        // These views are set to GONE rather than INVISIBLE, so they free their layout space.
        fragment.itemCheck.setVisibility(View.GONE);
        fragment.itemTotalSize.setVisibility(View.GONE);
        fragment.viewDivider.setVisibility(View.GONE);
    }
}
