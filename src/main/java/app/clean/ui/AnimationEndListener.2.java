package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * On animation end, destroys the callback from AuthorizationActivity.fitSystemWindows if one
 * exists.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final AuthorizationActivity owner;

    public AnimationEndListener(AuthorizationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The getter is called twice; a null result skips the destroy call.
        if (AuthorizationActivity.fitSystemWindows() != null) {
            AuthorizationActivity.fitSystemWindows().onDestroy();
        }
    }
}
