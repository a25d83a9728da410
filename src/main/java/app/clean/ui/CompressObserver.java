/*
 * Receives the one compressed picture emitted by the activity's compress stream and opens the
 * replace dialog, pairing that result with an original taken from the activity's selection. Stream
 * errors show as a short toast. The activity reference is its only state, and every callback reads
 * or changes that activity.
 */
package app.clean.ui;

import android.util.Log;
import android.widget.Toast;

import com.quatano.floatwindow.NonNull;
import com.quatano.floatwindow.StreamDisposable;
import com.quatano.floatwindow.StreamObserver;

import java.io.File;

public class CompressObserver implements StreamObserver<CompressPictureItem> {

    public final CompressPicturesActivity2 activity;

    public CompressObserver(CompressPicturesActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull StreamDisposable d) {
    }

    @Override
    public void onNext(@NonNull CompressPictureItem cpi) {
        // Results that arrive after the activity has started finishing are dropped, so no dialog
        // opens on a closing screen.
        if (activity.isFinishing()) {
            return;
        }

        Log.e(CompressPicturesActivity2.TAG11, cpi.mPath);
        // Pairs the result with the first selected picture that still exists, the one the stream
        // compressed.
        CompressPictureItem original = null;
        for (CompressPictureItem selected : CompressPicturesActivity2.getSelectedPictures(activity)) {
            if (new File(selected.mPath).exists()) {
                original = selected;
                break;
            }
        }
        // original stays null when no selected file still exists on disk, and it is passed on
        // unchanged in that case.
        CompressPicturesActivity2.openReplaceDialog(activity, original, cpi);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
