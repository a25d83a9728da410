/*
 * Page that shows a virus scan followed by its result. createFragments builds a ScanFragment and a
 * VirusResultFragment and registers a ScanCompleteCallback on the scan fragment. When the scan
 * completes, the callback calls fadeOutScanFragment, which plays a fade-out on the scan fragment's
 * view, and FragmentSwapAnimListener then puts the fragment from getResultFragment into
 * fl_content. Each time the page is shown, a RefreshEvent is posted.
 */
package app.clean.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quatano.floatwindow.BoostView;
import com.quatano.floatwindow.PageItem;
import com.quatano.floatwindow.RefreshEvent;
import com.quatano.floatwindow.ScanFragment;
import com.quatano.floatwindow.TimingAdManager;
import com.quatano.floatwindow.VirusResultFragment;
import com.tortelio.clean.R;

import java.util.ArrayList;
import java.util.List;

public class VirusScanActivity extends BoostBaseFragment implements BoostView, View.OnClickListener {
    public ScanFragment scanFragment;
    public VirusResultFragment resultFragment;

    @Override
    public void initLayout() {
        // Hides the header and sets the themed background before the base class builds the layout.
        headerView.setVisibility(View.GONE);
        rlContainer.setBackground(getResources().getDrawable(R.drawable.health_theme_bg_270));
        super.initLayout();
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        TimingAdManager.getInstance().postEvent(new RefreshEvent(1111));
    }


    @Override
    public int getIconRes() {
        return R.drawable.completed;
    }

    @Override
    public int getTitleRes() {
        return R.string.virus_scan_activity_title;
    }

    @Override
    public void initData() {

    }

    @Override
    public List<PageItem> createFragments() {
        List<PageItem> fragments = new ArrayList<>();
        scanFragment = new ScanFragment();
        resultFragment = new VirusResultFragment();
        // The callback holds this page, so scan completion comes back to fadeOutScanFragment.
        scanFragment.setCallback(new ScanCompleteCallback(this));
        // Scan first, result second.
        fragments.add(scanFragment);
        fragments.add(resultFragment);
        return fragments;
    }

    @Override
    public String getTitle(boolean changeTitle) {
        return getResources().getString(R.string.virus_best_state);
    }

    @Override public void onClick(View view) {
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            onBackPressed();
        }
    }

    /**
     * Read by FragmentSwapAnimListener when the fade-out ends; null until createFragments has run.
     */
    public VirusResultFragment getResultFragment() {
        return resultFragment;
    }

    private void fadeOutScanView() {
        // Returns early when the scan fragment does not exist yet or has no view, so no swap takes
        // place.
        if (scanFragment == null || scanFragment.getView() == null) {
            return;
        }
        // The result area stays invisible during the fade; the swap itself happens when the
        // animation ends.
        flResult.setVisibility(View.INVISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        animation.setAnimationListener(new FragmentSwapAnimListener(this));
        scanFragment.getView().startAnimation(animation);
    }

    void fadeOutScanFragment() {
        fadeOutScanView();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
