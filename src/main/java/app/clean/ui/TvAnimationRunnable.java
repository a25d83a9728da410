package app.clean.ui;

import android.view.animation.Animation;

import com.quatano.floatwindow.AdLoader;

/**
 * 在允许时于清理按钮上重新播放动画。<br>
 * Replays the animation on the clean button when allowed.
 */
public class TvAnimationRunnable implements Runnable {

    public final AnimationEndListener listener; // 动画监听器 Animation listener
    public final Animation animation; // 动画本身 The animation itself

    /**
     * 构造 instantiate.
     *
     * @param listener 动画结束时的监听器
     * @param animation 要重新播放的动画
     *
     * @param listener listener of the ended animation
     * @param animation the animation to replay
     */
    public TvAnimationRunnable(AnimationEndListener listener, Animation animation) {
        this.listener = listener;
        this.animation = animation;
    }

    @Override
    public void run() {
        // Replays only while the button view is still bound, no ad load is active and no ad is on
        // screen. Otherwise the loop stops, because nothing schedules it again.
        if (listener.fragment.tvToClean != null && !AdLoader.getInstance(listener.fragment.getContext()).getStatus().isActive() && !HomeFragment.isAdShown(listener.fragment) ) {
            listener.fragment.tvToClean.startAnimation(animation);
        }
    }
}
