/*
 * Recounts the image tab of QqDeepCleanActivity whenever its page reports a change, using key 17
 * when fromType is 0 and key 6 otherwise, and writes the total into mImageNumber.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanPageTabFactory;

/**
 * CleanPageTabFactory.PageCountListener：图片/媒体信息
 */
public class ImageCountListener implements CleanPageTabFactory.PageCountListener {
    public final QqDeepCleanActivity activity;

    public ImageCountListener(QqDeepCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshCount() {
        QqDeepCleanActivity.updateCount(activity, QqDeepCleanActivity.getFromType(activity) == 0 ? 17 : 6, activity.mImageNumber);
    }
}
