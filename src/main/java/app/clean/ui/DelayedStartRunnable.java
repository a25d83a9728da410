/*
 * Replays an animation on the fragment's mAutoCleanBtn when run, after the delay set by
 * AnimationEndDelayListener.
 */
package app.clean.ui;

import android.view.animation.Animation;

/**
 * 延时等待方法
 */
public class DelayedStartRunnable implements Runnable {

    public final AnimationEndDelayListener owner;
    public final Animation animation;

    public DelayedStartRunnable(AnimationEndDelayListener owner, Animation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void run() {
        AutoCleanFragment fragment = owner.fragment;
        // The same Animation is restarted, whose end callback posts this runnable again; the loop
        // stops once the button is null or the scan has finished.
        if (fragment.mAutoCleanBtn != null && !AutoCleanFragment.isScanFinished(fragment)) {
            owner.fragment.mAutoCleanBtn.startAnimation(animation);
        }
    }
}
