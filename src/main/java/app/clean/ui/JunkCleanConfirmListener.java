/*
 * Confirms a junk clean: clicking the dialog's confirm button closes the dialog, shows the owner's
 * junk progress bar, sets the owner's need-clean flag and asks the owner's presenter to delete the
 * adapter's selected items.
 */
package app.clean.ui;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quatano.floatwindow.JunkPresenter;

public class JunkCleanConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    public final VideoManagerActivity2 owner;


    public JunkCleanConfirmListener(VideoManagerActivity2 owner) {

        this.owner = owner;
    }


    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        sweetAlertDialog.dismiss();
        owner.pbJunk.setVisibility(View.VISIBLE);
        VideoManagerActivity2.setNeedCleanData(owner, true);
        ((JunkPresenter) VideoManagerActivity2.getPresenterOf(owner)).deleteItems(VideoManagerActivity2.getAdapter(owner).getSelectedItems());
    }

}
