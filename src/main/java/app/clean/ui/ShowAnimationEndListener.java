/*
 * Once the delete bar's show animation ends, tells the fragment to adjust its layout margin for
 * the shown state. The paired hide listener passes false.
 */
package app.clean.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ShowAnimationEndListener extends AnimatorListenerAdapter
{
    public final ToolkitFragment fragment;

    public ShowAnimationEndListener(ToolkitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        ToolkitFragment.adjustLayoutMargin(fragment, true);
    }
}
