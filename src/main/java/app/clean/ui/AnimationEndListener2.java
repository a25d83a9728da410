/*
 * Animator listener that, when its animation ends, calls onDestroy on the callback returned by
 * AuthorizationActivity's static getter. The callback is read statically, so it is whatever that
 * class holds at the time, not something tied to the owner field.
 */
package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * On animation end, destroys the callback from AuthorizationActivity.getCallback if one
 * exists.
 */
public class AnimationEndListener2 extends AnimatorListenerAdapter {
    public final AuthorizationActivity owner;

    public AnimationEndListener2(AuthorizationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The getter is called twice; a null result skips the destroy call.
        if (AuthorizationActivity.getCallback() != null) {
            AuthorizationActivity.getCallback().onDestroy();
        }
    }
}
