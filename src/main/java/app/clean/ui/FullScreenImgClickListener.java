package app.clean.ui;

import android.view.View;

/** A tap on the full-screen image ad's backdrop closes it. */
public class FullScreenImgClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public FullScreenImgClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mAdElementFullScreenImg.setVisibility(View.GONE);
    }
}
