/*
 * Routes list-adapter callbacks back into the audio screen: an item click asks the screen's
 * presenter to open that file's path, a checkbox change recomputes the bottom buttons, and an
 * emptied list switches the screen to its empty view.
 */
package app.clean.ui;

import com.quatano.floatwindow.AudioManagerPresenter;
import com.quatano.floatwindow.MediaFile;
import com.quatano.floatwindow.MediaFileAdapter;

public class AdapterEventListener implements MediaFileAdapter.OnItemListener {
    /**
     * Reached only through the activity's static accessors, so the listener does not touch the
     * presenter or adapter fields directly.
     */
    public final AudioManagerActivity2 audioManager;

    public AdapterEventListener(AudioManagerActivity2 audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onItemClick(MediaFile file) {
        ((AudioManagerPresenter) AudioManagerActivity2.getPresenter(this.audioManager)).openFile(file.getPath());
    }

    @Override
    public void onCheckedChanged(boolean z) {
        // The flag z is ignored; the button state is rebuilt from the adapter's current selection
        // instead.
        AudioManagerActivity2.refreshButtons(this.audioManager);
    }

    @Override
    public void onListEmpty() {
        AudioManagerActivity2.setEmptyState(this.audioManager, true);
    }
}
