/*
 * Drives the clean-progress animation in two phases, using the fragment's animation-active flag.
 * When an active-phase animation starts, it preloads the end ad. For each of the fragment's item
 * ids, it saves that group's file nodes to CleanScanManager and clears that id's observers. When
 * an active-phase animation ends, it clears the flag, writes the clean-over text, schedules
 * CleanOverTextHider after 1500 ms and plays the result animation. An end with the flag already
 * false plays the stars, logs an event and asks the host to show the end ad.
 */
package app.clean.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import com.quatano.floatwindow.CleanGroupItem;
import com.quatano.floatwindow.CleanItemFactory;
import com.quatano.floatwindow.CleanScanManager;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.EventParams;
import com.quatano.floatwindow.FileNode;
import com.tortelio.clean.R;

import java.util.List;

public class ProgressAnimatorListener implements Animator.AnimatorListener {

    public final TencentCleanFragment fragment;

    public ProgressAnimatorListener(TencentCleanFragment cleanProcessFragment) {
        this.fragment = cleanProcessFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Nothing happens outside the active phase. The ad preload also needs a live host that is
        // a CleanHostActivity.
        if (TencentCleanFragment.isAnimationActive(fragment)) {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                if (fragment.getActivity() instanceof CleanHostActivity) {
                    ((CleanHostActivity) fragment.getActivity()).loadCleanEndAd();
                }
            }
            for (int i = 0; i < TencentCleanFragment.getItemIds(fragment).length; i++) {
                // scanResults is static on the fragment class, so every fragment instance shares
                // it. It is read again on each loop pass.
                SparseArray<CleanGroupItem> scanResults = TencentCleanFragment.scanResults;
                if (scanResults != null) {
                    CleanGroupItem groupItem = scanResults.get(TencentCleanFragment.getItemIds(fragment)[i]);
                    if (groupItem != null) {
                        List<FileNode> cleanItemList = CleanItemFactory.getFileNodes(groupItem);
                        // The list is saved under the same item id that was used to look up the
                        // group.
                        CleanScanManager.getInstance().saveList(
                                cleanItemList, TencentCleanFragment.getItemIds(fragment)[i]
                        );

                        // That id's observers are cleared only after its list is saved. Ids with
                        // no group are skipped.
                        CleanScanManager.getInstance().clearObservers(TencentCleanFragment.getItemIds(fragment)[i]);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both branches touch the fragment's views or host, so a detached or finishing activity
        // stops here.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        if (TencentCleanFragment.isAnimationActive(fragment)) {
            // The flag is cleared first, so the next onAnimationEnd takes the else branch.
            TencentCleanFragment.setAnimationActive(fragment, false);
            // The current text of the total-size view is the format argument of the clean-over
            // message.
            fragment.mCleanOverText.setText(
                    fragment.getString(R.string.clean_over_text, fragment.mTotalSizeView.getText()));
            final Handler handler = new Handler(Looper.getMainLooper());
            // The post runs on the main looper and is never removed. CleanOverTextHider therefore
            // checks its view for null.
            handler.postDelayed(new CleanOverTextHider(this), 1500);

            fragment.mLottieAnimationView.setAnimation("process_result/data.json");
            fragment.mLottieAnimationView.setImageAssetsFolder("process_result/images");
            fragment.mLottieAnimationView.playAnimation();
        } else {
            // Checked again because the code below casts the activity to CleanHostActivity.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !(fragment.getActivity() instanceof CleanHostActivity)) {
                return;
            }
            fragment.mLottieAnimationStars.setVisibility(View.VISIBLE);
            fragment.mLottieAnimationStars.setAnimation("stars/data.json");
            fragment.mLottieAnimationStars.setImageAssetsFolder("stars/images");
            fragment.mLottieAnimationStars.playAnimation();
            // The event id depends on the fragment's isWeChat. The parameters carry the fragment's
            // paused state.
            CleanStatistics.onEventWithParams(
                    fragment.getContext(),
                    TencentCleanFragment.isWeChat(fragment) ? 106018 : 106020,
                    EventParams.create(fragment.getActivity(),TencentCleanFragment.isPaused(fragment))
            );
            final String freed;
            // The shortvideo_nodata string is used when everything was already clear, the freed
            // string otherwise.
            if (TencentCleanFragment.isAllClear(fragment)) {
                freed = fragment.getString(R.string.shortvideo_nodata);
            } else {
                freed = fragment.getString(R.string.freed);
            }
            ((CleanHostActivity) fragment.getActivity()).showCleanEndAd(freed);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
