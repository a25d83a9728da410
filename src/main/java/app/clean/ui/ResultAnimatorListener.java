/*
 * Listens to an animator of ComplexResultFragment. At the start, in best state, it asks a
 * BaseAdActivity host to load the clean-end ad. At the end, it plays looping stars when not in
 * best state, records a statistics event and a preference flag for each operation type, and passes
 * a size or percent string to showCleanEndAd.
 */
package app.clean.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.BusEvent;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.EventParams;
import com.quatano.floatwindow.TimingAdManager;

/**
 * Description:clean 界面结果动画播放结束
 */
public class ResultAnimatorListener implements Animator.AnimatorListener {

    public final ComplexResultFragment fragment;

    public ResultAnimatorListener(ComplexResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // In best state the ad is loaded here. RiseNumberAnimatorListener loads it in the opposite
        // case, so each state loads the ad from one listener.
        if (ComplexResultFragment.isBestState(fragment)) {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                if (fragment.getActivity() instanceof BaseAdActivity) {
                    ((BaseAdActivity) fragment.getActivity()).loadCleanEndAd();
                }
            }
        }
        Log.e(ComplexResultFragment.TAG, "开始结果动画");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the activity is gone or finishing, the whole end handling is skipped, including the
        // stars, the statistics and the ad.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // The Lottie file and its image folder are both under assets/stars. INFINITE makes the
        // stars loop until the view is hidden or the screen is destroyed.
        if (!ComplexResultFragment.isBestState(fragment)) {
            //播放冒星星页面
            fragment.lavMemoryCleanStars.setVisibility(View.VISIBLE);
            //设置 动画 json 文件
            fragment.lavMemoryCleanStars.setAnimation("stars/data.json");
            //设置 动画图片的 文件夹，相对于 assets；如果你的动画没有Image 则不需要设置
            fragment.lavMemoryCleanStars.setImageAssetsFolder("stars/images");
            //是否循环播放
            fragment.lavMemoryCleanStars.setRepeatCount(ValueAnimator.INFINITE);
            //播放
            fragment.lavMemoryCleanStars.playAnimation();
        }
        // This cast requires the host to be ComplexCleanActivity. Any other host throws
        // ClassCastException here, before the statistics run.
        ComplexCleanActivity activity = (ComplexCleanActivity) fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Types 2201, 2202, 2203 and 2206 only mark their preference when not in best state. Types
        // 2204 and 2205 mark theirs regardless of state, but only the first time.
        switch (ComplexResultFragment.getOperationType(fragment)) {
            case 2201:
                if (!ComplexResultFragment.isBestState(fragment)) {
                    AdLoader.getInstance(fragment.getContext()).getPreferences().markMemoryCleaned();
                }
                CleanStatistics.onEventWithParams(fragment.getActivity(), 102003, EventParams.create(fragment.getActivity(), ComplexResultFragment.isPaused(fragment)));
                break;
            case 2202:
                if (!ComplexResultFragment.isBestState(fragment)) {
                    AdLoader.getInstance(fragment.getContext()).getPreferences().markBatteryCleaned();
                }
                CleanStatistics.onEventWithParams(fragment.getActivity(), 103003, EventParams.create(fragment.getActivity(), ComplexResultFragment.isPaused(fragment)));
                break;
            case 2203:
                if (!ComplexResultFragment.isBestState(fragment)) {
                    AdLoader.getInstance(fragment.getContext()).getPreferences().markCpuCooled();
                }
                CleanStatistics.onEventWithParams(fragment.getActivity(), 104003, EventParams.create(fragment.getActivity(), ComplexResultFragment.isPaused(fragment)));
                break;
            case 2204:
                CleanStatistics.onEventWithParams(fragment.getActivity(), 194001, EventParams.create(fragment.getActivity(), ComplexResultFragment.isPaused(fragment)));
                if (!AdLoader.getInstance(fragment.getActivity()).getPreferences().isDeepCleaned()) {
                    AdLoader.getInstance(fragment.getActivity()).getPreferences().markDeepCleaned();
                }
                // Only type 2204 posts an event on this path.
                TimingAdManager.getInstance().post(new BusEvent(1112));
                break;
            case 2205:
                if (!AdLoader.getInstance(fragment.getActivity()).getPreferences().isAccelerated()) {
                    AdLoader.getInstance(fragment.getActivity()).getPreferences().markAccelerated();
                }
                CleanStatistics.onEventWithParams(fragment.getActivity(), 102010, EventParams.create(fragment.getActivity(), ComplexResultFragment.isPaused(fragment)));
                break;
            case 2206:
                CleanStatistics.onEventWithParams(fragment.getActivity(), 192002, EventParams.create(fragment.getActivity(), ComplexResultFragment.isPaused(fragment)));
                if (!ComplexResultFragment.isBestState(fragment)) {
                    AdLoader.getInstance(fragment.getContext()).getPreferences().markBigFileCleaned();
                }
                break;
        }

        // Type 2206 passes a formatted byte size. Other types pass the percent, or the rubbish
        // size when the percent is 0: percent 0 with rubbish size 350 gives "350", and percent 23
        // gives "23".
        if (fragment.getActivity() instanceof BaseAdActivity) {
            String ad;
            if (ComplexResultFragment.getOperationType(fragment) == 2206) {
                ad = ByteFormatter.format(ComplexResultFragment.getBigFileCleanSize(fragment)).toText();
            } else {
                if (ComplexResultFragment.getPercent(fragment) == 0) {
                    ad = String.valueOf(ComplexResultFragment.getRubbishSize(fragment));
                } else {
                    ad = String.valueOf(ComplexResultFragment.getPercent(fragment));
                }
            }
            ((BaseAdActivity) fragment.getActivity()).showCleanEndAd(ad);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
