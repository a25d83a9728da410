/*
 * Applies one finished type's group on the main thread. It caches the group, adds its size to the
 * fragment total, reveals and updates that type's views and animates the total. When the cache
 * holds one entry per fragment type, it sets needRefresh and updates visibility and sizes. If the
 * total is then zero, it starts the animation that CleanAnimListener3 treats as a no-data finish.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.LogUtil;
import com.tortelio.clean.R;

public class CleanDataUpdateTask implements Runnable {
    public final CleanDataCallback owner;
    public final int index;
    public final CleanGroupItem info;

    public CleanDataUpdateTask(CleanDataCallback cleanDataCallback, int index, CleanGroupItem info) {
        this.owner = cleanDataCallback;
        this.index = index;
        this.info = info;
    }

    @Override
    public void run() {
        // Skipped when the activity is gone, so a result arriving after close leaves the cache and
        // views unchanged.
        if (owner.host.getActivity() != null && !owner.host.getActivity().isFinishing()) {
            // SparseArray.append replaces the value when the key already exists, so a type
            // reported twice still counts once in the size check below.
            WechatCleanFragment.cacheInfos.append(index, info);
            WechatCleanFragment.setTotalSize(owner.host, WechatCleanFragment.getTotalSize(owner.host) + info.getSize());
            WechatCleanFragment.showTypeViewsOf(owner.host, index);
            WechatCleanFragment.updateTypeOf(owner.host, index, info.getSize());
            // more than 10 MB found: switch to the warning background
            if (WechatCleanFragment.getTotalSize(owner.host) > 10485760L) {
                owner.host.mCleanBG.setBackgroundResource(R.drawable.danger_theme_bg);
            }
            WechatCleanFragment.updateWaitSizeOf(owner.host, WechatCleanFragment.getTotalSize(owner.host), 500L);
            LogUtil.log(WechatCleanFragment.TAG, "subscribe cleanListData s...." + WechatCleanFragment.cacheInfos.size());
            // Example: with four types, this branch runs on the fourth distinct result. A zero
            // total passes false to applyViewsVisible.
            if (WechatCleanFragment.cacheInfos.size() == owner.host.types.length) {
                CleanStatistics.report(owner.host.getActivity(), 106030);
                WechatCleanFragment.setNeedRefresh(owner.host, true);
                WechatCleanFragment.applyViewsVisible(owner.host, WechatCleanFragment.getTotalSize(owner.host) != 0L);
                WechatCleanFragment.refreshSizesOf(owner.host, WechatCleanFragment.isNeedRefresh(owner.host));
                LogUtil.log(WechatCleanFragment.TAG, "subscribe cleanListData mTotalSize...." + WechatCleanFragment.getTotalSize(owner.host));
                // A zero total skips to the finish animation and sets the scan-finished flag,
                // which later selects the no-data message. Exiting is blocked while the animation
                // plays.
                if (WechatCleanFragment.getTotalSize(owner.host) == 0L) {
                    WechatCleanFragment.setScanFinished(owner.host, true);
                    owner.host.mAnimationView.setVisibility(View.VISIBLE);
                    WechatCleanFragment.setAnimating(owner.host, true);
                    owner.host.mLottieAnimationView.playAnimation();
                    WechatCleanFragment.setExitable(owner.host, false);
                }
            }
        }
    }
}
