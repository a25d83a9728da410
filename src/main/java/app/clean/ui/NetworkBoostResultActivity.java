/*
 * Hosts the network boost flow, showing the boost fragment in one container and a result fragment
 * in another. networkBest is read from the same prefs flag the fragment uses and selects a
 * best-speed result text instead of a speed summary. When the base class reports the ad finished,
 * the activity shows the inherited resultText. Back presses and ad results either open the
 * result's news ad or return RESULT_OK and finish.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.EventMessage;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

@Route(path = "/clean/network/optimization/old")
public class NetworkBoostResultActivity extends CleanHostActivity {

    @BindView(R.id.fl_network_boost_content)
    public View contentView;

    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    public ResultFragment resultDialog;
    public NetworkBoostFragment boostFragment;

    /**
     * Captured once in createPresenter; later markBoosted calls from the fragment do not change
     * it.
     */
    public boolean networkBest = false;

    /**
     * Order matters: the result dialog must exist before showResult sets its text. showResult
     * hides contentView before showBoostFragment shows it again, so the user sees the boost screen
     * first.
     */
    @Override
    public void initViews() {
        createResultDialog();
        showResult("");
        showBoostFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_boost;
    }

    @Override
    public void createPresenter() {
        networkBest = AdLoader.getInstance(this).getPrefs().isBoostedRecently();
    }

    @Override
    public IAdElementFullScreenImg getFullScreenImg() {
        return mAdElementFullScreenImg;
    }

    @Override
    public FrameLayout getSplashLayout() {
        return mSplashLayoutAd;
    }

    @Override
    public void onAdFinished() {
        showResult(resultText);
        checkBoostExit();
        TimingAdManager.getInstance().post(new EventMessage(1110));
    }

    private void createResultDialog() {
        // Created only once, so later calls reuse the same result fragment.
        if (resultDialog == null) {
            resultDialog = ResultFragment.newInstanceWithMoreAction(R.string.network_title, R.drawable.completed, false, false, true, true);
            resultDialog.setResultType(10);
        }
    }

    private void showBoostFragment() {
        contentView.setVisibility(View.VISIBLE);
        if (boostFragment == null) {
            boostFragment = new NetworkBoostFragment();
        }
        switchFragment(R.id.fl_network_boost_content, null, boostFragment, ComplexResultFragment.TAG);
    }

    private void checkBoostExit() {
        if (boostFragment != null && contentView.getVisibility() == View.VISIBLE) {
            boostFragment.canExit();
        }
    }

    /**
     * Returns the best-speed text when a recent boost existed on entry. Otherwise it fills
     * network_optimize with the measured speed and the gain plus "KB/s", for example "12.5KB/s"
     * and "52.4KB/s". Without a fragment it uses zero placeholders.
     */
    public String getResultText() {
        String str = "";

        if (networkBest) {

            str = getString(R.string.network_best);
        } else if (boostFragment != null) {
            str = getString(R.string.network_optimize, boostFragment.getSpeedText(), boostFragment.getSpeedValue() + "KB/s");

        } else {
            str = getString(R.string.network_optimize, "0KB", "0KB/s");
        }

        return str;
    }

    /**
     * Called by BoostAnimListener when the boost animation ends; hands the computed text to the
     * base class's clean-end ad display.
     */
    public void updateResultText() {
        showCleanEndAd(getResultText());
    }

    @Override
    public void onAdResult(boolean userBack) {
        // 开启新闻信息流广告
        if (resultDialog != null && !resultDialog.isNewsReady()) {
            resultDialog.openNewsAd();
        } else {
            returnResult(0, userBack);
            finish();
        }
    }

    /**
     * Both callers pass 0 for cleanSize. The extras carry the interstitial flag and the cleaned
     * amount.
     */
    private void returnResult(long cleanSize, boolean userBack) {
        Intent i = new Intent();
        i.putExtra("extra_show_interstitial_ad", userBack);
        i.putExtra("extra_clean_data", cleanSize);
        setResult(Activity.RESULT_OK, i);
    }

    /**
     * Hides the boost container and switches the result fragment in for boostFragment, which is
     * still null on the first call from initViews.
     */
    public void showResult(String text) {
        contentView.setVisibility(View.GONE);
        resultDialog.setText(text);
        switchFragment(R.id.fl_network_boost_result, boostFragment, resultDialog, ResultFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        if (fitSystemWindows()) {
            return;
        }

        // While the boost screen is showing, leaving is gated by canExit; once the result is
        // showing, back is handled as a user-initiated ad result.
        if (boostFragment != null && contentView.getVisibility() == View.VISIBLE) {
            if (!boostFragment.canExit()) {
                return;
            }

            if (resultDialog != null && !resultDialog.isNewsReady()) {
                resultDialog.openNewsAd();
            } else {
                returnResult(0, false);
                finish();
            }
        } else {
            onAdResult(true);
        }
    }
}
