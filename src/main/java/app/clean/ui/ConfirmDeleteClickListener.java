/*
 * Runs when the user confirms the delete dialog opened by DeleteClickListener. It dismisses the
 * dialog, records a click event, shows xlvLeader and passes the adapter's selected items to the
 * presenter's delete.
 */
package app.clean.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quatano.floatwindow.BigFilePresenter;
import com.quatano.floatwindow.ClickTracker;

public class ConfirmDeleteClickListener
        implements SweetAlertDialog.OnSweetClickListener
{
    public final DeleteClickListener owner;

    public ConfirmDeleteClickListener(DeleteClickListener dl)
    {
        owner = dl;
    }

    @Override
    public void onClick(SweetAlertDialog dialog)
    {
        dialog.dismiss();
        ClickTracker.track(owner.fragment.getActivity(), 150009);
        owner.fragment.xlvLeader.show();
        ((BigFilePresenter) owner.fragment.presenter).onDelete(owner.fragment.bigfileAdapter.getSelectedItems());
    }
}
