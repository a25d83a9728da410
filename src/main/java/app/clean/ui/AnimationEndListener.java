package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

/**
 * 动画结束1.2秒后重新播放清理按钮动画 Replays the clean button animation 1.2 s after it ends
 */
public class AnimationEndListener implements Animation.AnimationListener {

    public final HomeFragment fragment; // 持有parent fragment的引用以进行回调 Holds reference to parent fragment for callbacks

    public AnimationEndListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each end posts a fresh replay on the main looper after 1200 ms. Together with
        // TvAnimationRunnable this makes a loop that runs until its guard fails.
        new Handler(Looper.getMainLooper()).postDelayed(new TvAnimationRunnable(this, animation), 1200);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
