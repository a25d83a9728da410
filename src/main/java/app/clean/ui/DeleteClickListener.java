/*
 * Opens a warning dialog that asks the user to confirm deleting the selected files, with cancel
 * and delete buttons.
 */
package app.clean.ui;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tortelio.clean.R;

public class DeleteClickListener implements View.OnClickListener
{
    public final ToolkitFragment fragment;

    public DeleteClickListener(ToolkitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Only the confirm button is wired to fragment work. It hands off to
        // ConfirmDeleteClickListener, which keeps this listener so it can reach the fragment.
        new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(fragment.getString(R.string.are_you_sure))
                .setContentText(fragment.getString(R.string.recover_this_file))
                .setCancelText(fragment.getString(R.string.cancel_it))
                .setConfirmText(fragment.getString(R.string.delete_it))
                .showCancelButton(true)
                .setConfirmClickListener(new ConfirmDeleteClickListener(this))
                .show();
    }
}
