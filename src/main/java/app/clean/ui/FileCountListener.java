/*
 * Recounts the file tab of QqDeepCleanActivity when its page asks, using key 20 when fromType is 0
 * and 11 otherwise, and writes the total into mFileNumber.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanPageTabFactory;

public class FileCountListener implements CleanPageTabFactory.PageCountListener {
    public final QqDeepCleanActivity activity;

    public FileCountListener(QqDeepCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshCount() {
        QqDeepCleanActivity.updateCount(activity, QqDeepCleanActivity.getFromType(activity) == 0 ? 20 : 11, activity.mFileNumber);
    }
}
