package app.clean.ui;

import com.quatano.floatwindow.ResultCallback;
import com.quatano.floatwindow.ToastUtils;
import com.tortelio.clean.R;

/**
 * Handles the submit result: a false result shows a network error, a true one opens the loading
 * dialog.
 */
class FeedbackCallback implements ResultCallback<Boolean> {

    private final FeedbackActivity owner;

    FeedbackCallback(FeedbackActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onCallback(int code, String message, Boolean result) {
        // Unboxing a null result here throws NullPointerException.
        if (!result) {
            ToastUtils.show(R.string.feedback_bad_network);
        } else {
            owner.showProgress();
        }
    }
}
