/*
 * Click listener that closes the given red packet jump dialog activity by calling its finish
 * method.
 */
package app.clean.ui;

import android.view.View;

public class CloseClickListener3 implements View.OnClickListener {
    public final RedPacketJumpDialog dialog;

    public CloseClickListener3(RedPacketJumpDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
