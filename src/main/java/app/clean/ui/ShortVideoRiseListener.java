/*
 * Listens to a RiseNumberTextView count on the short-video screen. It ignores progress, and when
 * the count ends it clears the fragment's cleanStarted flag, logs event 106023 and asks the host
 * activity to show the clean-end ad with a result message.
 */
package app.clean.ui;

import com.quatano.floatwindow.CleanStatParams;
import com.quatano.floatwindow.CleanStatistics;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

public class ShortVideoRiseListener implements RiseNumberTextView.RiseNumberListener {
    public final ShortVideoCleanFragment owner;

    public ShortVideoRiseListener(ShortVideoCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRiseProgress(float current, float coe) {
    }

    @Override
    public void onRiseEnd(float progress) {
        // The flag is cleared before it is read below to choose between shortvideo_nodata and
        // freed.
        ShortVideoCleanFragment.setCleanStarted(owner, false);
        // 结束统计
        if (owner.getActivity() != null && !owner.getActivity().isFinishing() && owner.getActivity() instanceof CleanHostActivity) {
            // Unlike the empty-scan path in ShortVideoAnimatorListener, the event is logged only
            // when the host activity passes the guard.
            CleanStatistics.onEvent(owner.getActivity(), 106023, CleanStatParams.create(owner.getActivity(), ShortVideoCleanFragment.isPaused(owner)));

            // 显示清理结果
            String resident = ShortVideoCleanFragment.isCleanStarted(owner) ? owner.getString(R.string.shortvideo_nodata) : owner.getString(R.string.freed);
            ((CleanHostActivity) owner.getActivity()).showCleanEndAd(resident);
        }
    }
}
