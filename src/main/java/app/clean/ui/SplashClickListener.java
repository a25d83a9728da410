/*
 * Its onClick does nothing; the effect comes from a view having a click listener at all, which
 * makes that view clickable so it consumes the tap.
 */
package app.clean.ui;

import android.view.View;

/** Swallows taps on the splash ad layer so they don't reach the home screen under it. */
public class SplashClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SplashClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
