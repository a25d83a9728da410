/*
 * Relays junk-scan callbacks to a VideoManagerActivity2. Each found file's path goes to the
 * owner's presenter, a finished scan syncs the selection state whether or not it succeeded, and an
 * empty scan shows the owner's empty state.
 */
package app.clean.ui;

import com.quatano.floatwindow.JunkFile;
import com.quatano.floatwindow.JunkPresenter;
import com.quatano.floatwindow.JunkScanContract;

public class JunkScanListener implements JunkScanContract.Callback {

    public final VideoManagerActivity2 owner;


    public JunkScanListener(VideoManagerActivity2 owner) {

        this.owner = owner;
    }


    @Override
    public void onScanFinished(boolean success) {

        VideoManagerActivity2.syncSelectionState(owner);
    }


    @Override
    public void onFileFound(JunkFile file) {

        ((JunkPresenter) VideoManagerActivity2.getPresenter(owner)).addFile(file.getPath());
    }


    @Override
    public void onScanEmpty() {

        VideoManagerActivity2.showEmptyStateOf(owner, true);
    }

}
