/*
 * Drives the clean and result animations of a WechatCleanFragment through animator start and end
 * callbacks, and the fragment's animating flag decides which branch runs. On a start while the
 * flag is set, it asks the host activity to load the end ad. It then hands each cached group for
 * every fragment type to CleanScanManager for cleaning and stops that type's scan. On an end with
 * the flag set, it clears the flag, writes the freed size text, schedules HideCleanOverTask and
 * replays the view with the result assets. On an end with the flag clear, it plays the stars,
 * reports a statistic and shows the end ad.
 */
package app.clean.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.PageNames;
import com.quatano.floatwindow.ScanItem;
import com.tortelio.clean.R;

import java.util.List;

public class CleanAnimListener3 implements Animator.AnimatorListener {
    /**
     * The fragment whose flags, cache, type list and views both callbacks read and change.
     */
    public final WechatCleanFragment host;

    public CleanAnimListener3(WechatCleanFragment wechatCleanFragment) {
        this.host = wechatCleanFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only a start during the animating phase triggers cleanup. A start while the flag is
        // clear does nothing, so a replay started after the flag is reset cannot clean a second
        // time.
        if (WechatCleanFragment.isAnimating(host)) {
            if (host.getActivity() != null && !host.getActivity().isFinishing()
                    && host.getActivity() instanceof CleanHostActivity) {
                ((CleanHostActivity) host.getActivity()).loadCleanEndAd();
            }
            // A missing cache or a type with no cached group is skipped, so only types that have
            // delivered a group are cleaned.
            for (int i = 0; i < host.types.length; i++) {
                if (WechatCleanFragment.cacheInfos != null) {
                    CleanGroupItem item = WechatCleanFragment.cacheInfos.get(host.types[i]);
                    if (item != null) {
                        List<ScanItem> list = CleanItemFactory.toScanItems(item);
                        CleanScanManager.getInstance().cleanItems(list, host.types[i]);
                        CleanScanManager.getInstance().stop(host.types[i]);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (host.getActivity() != null && !host.getActivity().isFinishing()) {
            // The flag is cleared before the replay below, which sends the next end to the stars
            // branch instead of this one.
            if (WechatCleanFragment.isAnimating(host)) {
                WechatCleanFragment.setAnimating(host, false);
                // Reuses the total already displayed in mTotalSizeView, so this text matches the
                // number on screen.
                host.mCleanOverText.setText(host.getString(R.string.clean_over_text, host.mTotalSizeView.getText()));
                // After 1.5 s, HideCleanOverTask shows or hides this text depending on whether the
                // fragment total is zero.
                new Handler(Looper.getMainLooper()).postDelayed(new HideCleanOverTask(this), 1_500L);
                host.mLottieAnimationView.setAnimation("process_result/data.json");
                host.mLottieAnimationView.setImageAssetsFolder("process_result/images");
                host.mLottieAnimationView.playAnimation();
            } else {
                if (host.getActivity() != null && !host.getActivity().isFinishing()
                        && host.getActivity() instanceof CleanHostActivity) {
                    host.mLottieAnimationStars.setVisibility(View.VISIBLE);
                    host.mLottieAnimationStars.setAnimation("stars/data.json");
                    host.mLottieAnimationStars.setImageAssetsFolder("stars/images");
                    host.mLottieAnimationStars.playAnimation();
                    CleanStatistics.report(host.getContext(), 106018,
                            PageNames.nameOf(host.getActivity()));

                    String content;
                    // CleanDataUpdateTask sets this flag when the scan total is zero, which
                    // selects the no-data string over the freed one.
                    if (WechatCleanFragment.isScanFinished(host)) {
                        content = host.getString(R.string.shortvideo_nodata);
                    } else {
                        content = host.getString(R.string.freed);
                    }
                    ((CleanHostActivity) host.getActivity()).showCleanEndAd(content);
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
