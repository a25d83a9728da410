package app.clean.ui;

import android.util.Log;
import android.widget.Toast;

import com.quatano.floatwindow.NonNullParam;
import com.quatano.floatwindow.ResultObserver;
import com.quatano.floatwindow.SubscriptionHandle;

/**
 * Receives the result of loading a picture and opens the comparison dialog against the first
 * selected item.
 */
public class FileLoadCallback implements ResultObserver<CompressPictureItem> {
    public final CompressPicturesActivity host;

    public FileLoadCallback(CompressPicturesActivity activity) {
        host = activity;
    }

    @Override
    public void onSubscribe(@NonNullParam SubscriptionHandle d) {
    }

    @Override
    public void onSuccess(@NonNullParam CompressPictureItem compressPictureItem) {
        // Skips the dialog once the activity is finishing, because showing a dialog on a closing
        // activity can fail.
        if (host.isFinishing()) {
            return;
        }
        Log.e(CompressPicturesActivity.TAG, compressPictureItem.mPath);
        // Expects the selection list to be non-empty. An empty list throws on get(0).
        CompressPicturesActivity.openPictureDialog(host,
                (CompressPictureItem) CompressPicturesActivity.getSelectedList(host).get(0), compressPictureItem);
    }

    @Override
    public void onError(@NonNullParam Throwable e) {
        Toast.makeText(host, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
