/*
 * Hosts the virus kill flow. initViews first prepares a ResultFragment, switches to it with empty
 * text, then shows a VirusKillFragment in the visible content container. Ad callbacks from the
 * base class switch the screen to the result fragment and decide when to finish, reporting
 * statistics events along the way. Back is refused while the kill fragment is visible and cannot
 * leave; otherwise it either opens the result fragment's news ad or finishes with RESULT_OK and
 * extras for the caller.
 */
package app.clean.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.RefreshEvent;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.TimingAdManager;
import com.quatano.floatwindow.Route;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

/**
 * 病毒查杀
 */
@Route(path = "/clean/scan/virus/old")
public class VirusKillActivity extends CleanHostActivity<NullPresenter> {
    @BindView(R.id.fl_virus_content)
    public View contentView;
    @BindView(R.id.ad_virus_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    @BindView(R.id.layout_virus_splash_ad)
    public FrameLayout mSplashLayoutAd;
    /**
     * Created once in loadAdTypeFromConfig and reused; null until then.
     */
    public VirusKillFragment scanFragment;
    public ResultFragment resultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_kill;
    }


    @Override
    public void initViews() {
        // Must run first: showFullScreenImg calls setText on resultFragment.
        destroySplashAd();
        showFullScreenImg("");
        // Runs last, so the kill container ends up visible over the result set up just before.
        loadAdTypeFromConfig();
    }


    @Override
    public void initPresenter() {
    }

    @Override
    public IAdElementFullScreenImg getImgAdView() {
        return mAdElementFullScreenImg;
    }

    @Override
    public FrameLayout getSplashLayout() {
        return mSplashLayoutAd;
    }

    @Override
    public void onAdFinished() {
        // Reports event 195002, moves to the result fragment with the pending text, then posts a
        // RefreshEvent.
        CleanStatistics.report(this, 195002);
        showFullScreenImg(pendingAdPosition);
        cancelInterval();
        TimingAdManager.getInstance().postEvent(new RefreshEvent(1111));
    }

    private void destroySplashAd() {
        // Builds the result fragment only once, with result type 12; later calls keep the existing
        // instance.
        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstanceWithMoreAction(R.string.virus_scan_activity_title, R.drawable.completed, false, false, false, false);
            resultFragment.setResultType(12);
        }
    }

    /**
     * Shows the clean-end ad with the best-state string as its text.
     */
    public void destroyImgAd() {
        showCleanEndAd(getResources().getString(R.string.virus_best_state));
    }

    private void cancelInterval() {
        // Asks the kill fragment only while its container is visible; the answer from canLeave is
        // not used here.
        if (scanFragment != null && contentView.getVisibility() == View.VISIBLE) {
            scanFragment.canLeave();
        }
    }

    @Override
    public void onAdResult(boolean destroyAd) {
        // While the news is not ready, the result opens the news ad instead of finishing;
        // otherwise event 195003 is reported and the activity finishes with the interstitial flag
        // set to destroyAd.
        if (resultFragment != null && !resultFragment.isNewsReady()) {
            resultFragment.openNewsAd();
        } else {
            CleanStatistics.report(this, 195003);
            finishWithResult(0, destroyAd);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (fitSystemWindows()) {
            return;
        }
        // While the kill fragment is on screen, back is consumed unless canLeave agrees.
        if (scanFragment != null && contentView.getVisibility() == View.VISIBLE) {
            if (!scanFragment.canLeave()) {
                return;
            }
            // Finishes when no result fragment exists or its news is ready; otherwise the news ad
            // is opened and the activity stays.
            if (resultFragment == null || resultFragment.isNewsReady()) {
                finishWithResult(0, true);
                finish();
            } else {
                resultFragment.openNewsAd();
            }
        } else {
            // With the kill container hidden, back follows the same path as an ad result that asks
            // for an interstitial.
            onAdResult(true);
        }
    }

    private void loadAdTypeFromConfig() {
        contentView.setVisibility(View.VISIBLE);
        if (scanFragment == null) {
            scanFragment = new VirusKillFragment();
        }
        // Shows the kill fragment in fl_virus_content without a fragment to switch from.
        switchFragment(R.id.fl_virus_content, null, scanFragment, VirusKillFragment.TAG);
    }

    private void showFullScreenImg(String str) {
        contentView.setVisibility(View.GONE);
        // Hides the kill container, sets the result text, and switches from scanFragment, which is
        // still null on the first call from initViews, to the result fragment.
        resultFragment.setText(str);
        switchFragment(R.id.fl_virus_result, scanFragment, resultFragment, ResultFragment.TAG);
    }


    /**
     * Sets RESULT_OK with the interstitial flag and requestDelete stored as a long under
     * extra_clean_data; the shown callers pass 0.
     */
    private void finishWithResult(long requestDelete, boolean showAd) {
        Intent intent = new Intent();
        intent.putExtra("extra_show_interstitial_ad", showAd);
        intent.putExtra("extra_clean_data", requestDelete);
        setResult(RESULT_OK, intent);
    }
}
