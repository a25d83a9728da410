package app.clean.ui;

import com.fentalix.inland.sdk.iad.open.ResultCallback;
import com.quatano.floatwindow.ToastUtils;
import com.tortelio.clean.R;

/**
 * Handles the submit result: the loading dialog closes; a false or missing result shows a network
 * error, a true one thanks the user and closes the page.
 */
class FeedbackCallback implements ResultCallback<Boolean> {

    private final FeedbackActivity owner;

    FeedbackCallback(FeedbackActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onCallback(int code, String message, Boolean result) {
        owner.hideProgress();
        if (!Boolean.TRUE.equals(result)) {
            ToastUtils.show(R.string.feedback_bad_network);
        } else {
            ToastUtils.show(R.string.feedback_success);
            owner.finish();
        }
    }
}
