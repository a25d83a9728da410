/*
 * Holds a VirusKillFragment reference and implements a click handler whose body takes no action.
 */
package app.clean.ui;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public final VirusKillFragment fragment;

    public EmptyClickListener(VirusKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {

    }
}
