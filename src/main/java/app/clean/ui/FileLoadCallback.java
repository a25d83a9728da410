package app.clean.ui;

import android.util.Log;
import android.widget.Toast;

import com.quatano.floatwindow.NonNullParam;
import com.quatano.floatwindow.ResultObserver;
import com.quatano.floatwindow.SubscriptionHandle;

import java.io.File;

/**
 * Receives the result of loading a picture and opens the comparison dialog against the selected
 * item it was compressed from.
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
        // The sample is the first selected picture that still exists, as the stream picked it.
        CompressPictureItem original = null;
        for (CompressPictureItem selected : CompressPicturesActivity.getSelectedList(host)) {
            if (new File(selected.mPath).exists()) {
                original = selected;
                break;
            }
        }
        CompressPicturesActivity.openPictureDialog(host, original, compressPictureItem);
    }

    @Override
    public void onError(@NonNullParam Throwable e) {
        Toast.makeText(host, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
