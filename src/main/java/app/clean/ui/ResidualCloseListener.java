/*
 * Header click listener for the residual clean fragment. The left button or title runs the
 * fragment's leave check and then finishes its activity, whatever the check returns.
 */
package app.clean.ui;

import android.view.View;

import com.tortelio.clean.R;

public class ResidualCloseListener implements View.OnClickListener {
    public final ResidualCleanFragment fragment;

    public ResidualCloseListener(ResidualCleanFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left || id == R.id.header_title) {
            fragment.checkCanLeave();
            fragment.getActivity().finish();
        }
    }
}
