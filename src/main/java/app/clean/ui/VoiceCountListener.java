/*
 * Recounts the voice tab of QqDeepCleanActivity when its page asks, using key 19 when fromType is
 * 0 and 9 otherwise, and writes the total into mVoiceNumber.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanPageTabFactory;

public class VoiceCountListener implements CleanPageTabFactory.PageCountListener {
    public final QqDeepCleanActivity activity;

    public VoiceCountListener(QqDeepCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshCount() {
        QqDeepCleanActivity.updateCount(activity, QqDeepCleanActivity.getFromType(activity) == 0 ? 19 : 9, activity.mVoiceNumber);
    }
}
