/*
 * Closes the picture detail screen when the user taps anywhere on the image; the tap coordinates
 * are ignored.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.OnViewTapListener;

public class ImageTapListener implements OnViewTapListener {

    public final PictureDetailActivity activity;

    public ImageTapListener(PictureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
}
