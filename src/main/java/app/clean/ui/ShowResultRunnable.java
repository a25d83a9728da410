/*
 * Builds the result description from the fragment's app count, then hands finishing to the
 * presenter by calling onCleanFinished with the fragment's activity.
 */
package app.clean.ui;

import com.quatano.floatwindow.AutoCleanPresenter;
import com.tortelio.clean.R;

public class ShowResultRunnable implements Runnable {
    public final CleanCompleteListener owner;

    public ShowResultRunnable(CleanCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The app count becomes a string and is put into the auto_clean_result_desc format;
        // getResources needs the fragment to be attached.
        String specialdesc = owner.fragment.getResources().getString(
            R.string.auto_clean_result_desc,
                String.valueOf(AutoCleanFragment.getAppCount(owner.fragment)));
        ((AutoCleanPresenter) AutoCleanFragment.getPresenter(owner.fragment))
                .onCleanFinished(owner.fragment.getActivity());
    }
}
