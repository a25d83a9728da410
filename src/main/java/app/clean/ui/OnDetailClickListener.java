/*
 * Click handler for the detail button. It opens ShortVideoDetailActivity from the owning
 * fragment's activity and then finishes that activity.
 */
package app.clean.ui;

import android.content.Intent;
import android.view.View;

public class OnDetailClickListener implements View.OnClickListener {
    public final ShortVideoAnimatorListener owner;

    public OnDetailClickListener(ShortVideoAnimatorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.owner.getActivity(), ShortVideoDetailActivity.class);
        owner.owner.startActivity(intent);
        // The result of canLeave is ignored, so the host activity finishes whatever canLeave
        // returns.
        owner.owner.canLeave();
        owner.owner.getActivity().finish();
    }
}
