/*
 * Gives ValueAnimatorCompat users a named listener type that adds nothing to Animator's listener.
 */
package com.quatano.floatwindow;

import android.animation.Animator;

/** Animator listener type of ValueAnimatorCompat. */
public class AnimatorCompat {

    public interface Listener extends Animator.AnimatorListener {
    }
}
