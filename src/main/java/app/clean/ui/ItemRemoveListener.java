/*
 * After a list-item animation ends, removes the fragment's first app entry, tells the adapter,
 * then starts the next list animation with a ListRestartListener.
 */
package app.clean.ui;

import android.view.animation.Animation;

/**
 * 每条列表动画完成后移除列表中的第一条
 */
public class ItemRemoveListener implements Animation.AnimationListener {

    public final AutoCleanFragment fragment;

    public ItemRemoveListener(AutoCleanFragment autoCleanFragment) {
        fragment = autoCleanFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The list must not be empty here; remove(0) on an empty list throws
        // IndexOutOfBoundsException.
        AutoCleanFragment.getAppList(fragment).remove(0);
        // The adapter is notified after the data change so its position 0 matches the list.
        AutoCleanFragment.getAppAdapter(fragment).notifyItemRemoved(0);
        AutoCleanFragment.startListAnim(fragment,new ListRestartListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
