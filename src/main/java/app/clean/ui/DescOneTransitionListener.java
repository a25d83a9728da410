/*
 * Layout-transition listener that makes the first description line visible once a layout change on
 * the fragment's container finishes, then unregisters itself so it acts only once per
 * updateDescText call.
 */
package app.clean.ui;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public class DescOneTransitionListener implements LayoutTransition.TransitionListener {
    public final NetworkBoostFragment fragment;

    public DescOneTransitionListener(NetworkBoostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // unbind nulls the view fields, so a transition that ends after the bindings are cleared
        // must not touch them.
        if (fragment.mOptimizeDesc1 == null) {
            return;
        }
        fragment.mOptimizeDesc1.setVisibility(View.VISIBLE);
        // Removing itself stops later transitions from re-showing this line after the text has
        // moved to the second slot.
        fragment.mLayout.getLayoutTransition().removeTransitionListener(this);
    }
}
