/*
 * Finishes hiding the delete bar once its hide animation ends. The bar is set to GONE and the
 * fragment's layout margin is adjusted for the hidden state.
 */
package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAnimationEndListener extends AnimatorListenerAdapter
{
    public final ToolkitFragment fragment;

    public HideAnimationEndListener(ToolkitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        fragment.rlDelete.setVisibility(View.GONE);
        ToolkitFragment.adjustLayoutMargin(fragment, false);
    }
}
