/*
 * One-shot LayoutTransition listener that reveals NetworkOptimizeFragment's first description line
 * once a transition on mLayout ends, then unregisters itself.
 */
package app.clean.ui;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public class OptimizeDesc1Listener implements LayoutTransition.TransitionListener {

    public final NetworkOptimizeFragment fragment;

    public OptimizeDesc1Listener(NetworkOptimizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // The field is nulled when the fragment's views are unbound, so a transition that ends
        // late is ignored.
        if (fragment.mOptimizeDesc1 == null) {
            return;
        }
        fragment.mOptimizeDesc1.setVisibility(View.VISIBLE);
        //去除监听
        fragment.mLayout.getLayoutTransition().removeTransitionListener(this);
    }

}
