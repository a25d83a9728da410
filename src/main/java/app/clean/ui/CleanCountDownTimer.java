/*
 * Counts down the clean button on a CleanPromptView. Each tick rewrites the button text with the
 * whole seconds left, and on expiry it calls the view's listener onClean, just as a tap on the
 * button would.
 */
package app.clean.ui;

import android.os.CountDownTimer;
import android.widget.Button;

import com.tortelio.clean.R;

public class CleanCountDownTimer extends CountDownTimer {
    public final CleanPromptView owner;

    public CleanCountDownTimer(CleanPromptView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // With no listener set, expiry does nothing.
        if (CleanPromptView.getListener(owner) != null) {
            CleanPromptView.getListener(owner).onClean();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Button mCleanTextView = owner.mCleanTextView;
        if (mCleanTextView != null) {
            // Integer division truncates the seconds; for example, 2400 ms left shows "(2s)".
            mCleanTextView.setText(owner.context.getString(R.string.clean_single_clean) + "(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
