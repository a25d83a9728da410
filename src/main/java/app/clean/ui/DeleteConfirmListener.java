/*
 * Runs when the user confirms the delete dialog, closing it, showing the screen's progress wheel,
 * marking the data changed for the back result, and passing the adapter's current selection to the
 * presenter.
 */
package app.clean.ui;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quatano.floatwindow.AudioManagerPresenter;

public class DeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final AudioManagerActivity2 audioManager;

    public DeleteConfirmListener(AudioManagerActivity2 audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        this.audioManager.pbJunk.setVisibility(View.VISIBLE);
        // Set before deleting, so onBackPressed will report clean data even if the delete result
        // has not arrived yet.
        AudioManagerActivity2.setDataChanged(this.audioManager, true);
        ((AudioManagerPresenter) AudioManagerActivity2.getPresenterForDelete(this.audioManager)).deleteFiles(AudioManagerActivity2.getAdapter(this.audioManager).getSelectedItems());
    }
}
