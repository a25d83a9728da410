/*
 * Recounts the video tab of QqDeepCleanActivity when its page asks, using key 18 when fromType is
 * 0 and 7 otherwise, and writes the total into mVideoNumber.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanPageTabFactory;

public class VideoCountListener implements CleanPageTabFactory.PageCountListener {
    public final QqDeepCleanActivity activity;

    public VideoCountListener(QqDeepCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshCount() {
        QqDeepCleanActivity.updateCount(activity, QqDeepCleanActivity.getFromType(activity) == 0 ? 18 : 7, activity.mVideoNumber);
    }
}
