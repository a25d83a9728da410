/*
 * Drives the short-video scan screen from an Animator's lifecycle. On start, it asks the host
 * activity to load the clean-end ad and starts the presenter's scan. On end, an empty scan shows
 * the end ad right away; otherwise it reveals the size, the detail button and the clear button. It
 * reads and writes ShortVideoCleanFragment state only through that class's static accessors. The
 * click listeners it creates keep a reference back to it to reach the fragment.
 */
package app.clean.ui;

import android.animation.Animator;
import android.view.View;

import com.quatano.floatwindow.CleanStatParams;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.PageRouter;
import com.tortelio.clean.R;

public class ShortVideoAnimatorListener implements Animator.AnimatorListener {
    public final ShortVideoCleanFragment owner;

    public ShortVideoAnimatorListener(ShortVideoCleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        // The activity must be attached, not finishing, and a CleanHostActivity before the cast
        // below.
        if (owner.getActivity() != null && !owner.getActivity().isFinishing() && owner.getActivity() instanceof CleanHostActivity) {
            ((CleanHostActivity) owner.getActivity()).loadCleanEndAd();
        }

        // The scan is started only when getPresenter returns non-null.
        if (ShortVideoCleanFragment.getPresenter(owner) != null) {
            ShortVideoCleanFragment.getPresenterRef(owner).startScan();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try {
            // Returns early once the fragment's view is destroyed, because both branches below
            // touch its views.
            if (ShortVideoCleanFragment.isViewDestroyed(owner)) {
                return;
            }

            // A scanned size of 0 means there is nothing to clean. cleanStarted is set to true
            // before the message is chosen, so the label_cleaned_up string is shown, not freed.
            if (ShortVideoCleanFragment.getPresenterCopy(owner).getScannedSize() == 0) {
                ShortVideoCleanFragment.setCleanStarted(owner, true);
                // 结束统计
                CleanStatistics.onEvent(owner.getActivity(), 106023, CleanStatParams.create(owner.getActivity(), ShortVideoCleanFragment.isPaused(owner)));

                // 显示清理结果
                if (owner.getActivity() != null && !owner.getActivity().isFinishing() && owner.getActivity() instanceof CleanHostActivity) {
                    String resident = ShortVideoCleanFragment.isCleanStarted(owner) ? owner.getString(R.string.label_cleaned_up) : owner.getString(R.string.freed);
                    ((CleanHostActivity) owner.getActivity()).showCleanEndAd(resident);
                }

            } else {
                // 设置backEnabled
                ShortVideoCleanFragment.setBackEnabled(owner, true);
                // 显示详情、清理按钮
                owner.headerView.setVisibility(View.VISIBLE);
                // Back is enabled before the views are shown, so the user can leave once results
                // appear.
                owner.llShortvideo.setVisibility(View.VISIBLE);

                // The size number and its unit come from the presenter and go into two separate
                // text views.
                owner.tvShortvideoSize.setText(ShortVideoCleanFragment.getPresenterAlt(owner).getSizeText());

                owner.tvShortvideoSizeUnit.setText(ShortVideoCleanFragment.getPresenterAlt2(owner).getSizeUnitText());

                // PageRouter sets each button's background from a drawable, using the activity as
                // context.
                PageRouter.setButtonBackground(owner.getActivity(), owner.tvShortvideoDetail, R.drawable.shortvideo_detail);
                PageRouter.setButtonBackground(owner.getActivity(), owner.tvShortvideoClear, R.drawable.default_button_white);

                // 给清理和详情添加监听
                owner.tvShortvideoDetail.setOnClickListener(new OnDetailClickListener(this));
                // Both click listeners keep this listener so they can reach the fragment through
                // owner.
                owner.tvShortvideoClear.setOnClickListener(new OnClearClickListener(this));
            }
        } catch (Exception e) {
            // Any exception from either branch is printed and swallowed; views changed before the
            // exception keep their new state.
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
