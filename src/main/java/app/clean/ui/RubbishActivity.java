/*
 * Hosts the junk-cleaning screen. It reads the launch extras, builds a result fragment and a
 * scan-and-clean fragment, and reports a cleaned size back to the caller through setResult.
 * loadData must create resultFragment before showResultPage uses it, and it puts the scan content
 * in front last. The ad callbacks, the back key and onAdResult all lead to the same exit logic:
 * the first exit attempt opens the result fragment's news ad, and a later one writes the result
 * extras and finishes. bestState and autoClean, read from the intent, decide both the reported
 * size and the result text.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.SizeFormatter;
import com.quatano.floatwindow.Route;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

/**
 * description：垃圾清理
 */
@Route(path = "/clean/rubbish")
public class RubbishActivity extends CleanHostActivity {

    public static final String EXTRA_RUBBISH_SIZE = "extra_rubbish_size";
    public static final String EXTRA_SPEEDED_UP_DATA = "speeded_up_data";//加速了多少余内存
    public static final String EXTRA_DEEP_CLEAN_DATA = "deep_clean_data";

    public static final String TAG = RubbishActivity.class.getSimpleName();

    public RubbishCleanFragment rubbishFragment;
    public ResultFragment resultFragment;

    /**
     * deepCleanValue and speededUpValue reach resultFragment only when destroySplashAd creates it,
     * so loadData reads them from the intent before that call.
     */
    public float deepCleanValue;
    public int speededUpValue;
    @BindView(R.id.fl_rubbish_content)
    public View contentView;
    public long rubbishSize;
    public String enterSource = "";

    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    public boolean bestState = false;
    public boolean autoClean = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rubbish;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void loadData() {
        // getStringExtra returns null when the extra is missing, which replaces the field's empty
        // default.
        enterSource = getIntent().getStringExtra("whereEnter");
        bestState = getIntent().getBooleanExtra("IS_BEST_STATE", false);
        autoClean = getIntent().getBooleanExtra("IS_AUTO_CLEAN", false);
        rubbishSize = getIntent().getLongExtra(EXTRA_RUBBISH_SIZE, 0);
        speededUpValue = getIntent().getIntExtra(EXTRA_SPEEDED_UP_DATA, 0);
        deepCleanValue = getIntent().getFloatExtra(EXTRA_DEEP_CLEAN_DATA, 0f);
        // Order matters: resultFragment is created first because showResultPage calls setText on
        // it, and destroyImgAd runs last so the scan content ends up visible.
        destroySplashAd();
        showResultPage("");
        destroyImgAd();
    }

    private void destroySplashAd() {
        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstanceWithMoreAction(R.string.header_title_rubbish_result,
                    R.drawable.completed, true, false, false, true);
            resultFragment.setResultType(13);
            // The sizes are copied into the fragment only on this first creation, so later changes
            // to the fields do not reach it.
            resultFragment.setMemorySize(speededUpValue);
            resultFragment.setDeepCleanSize(deepCleanValue);
        }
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
        CleanStatistics.onEvent(this, 180003);
        showResultPage(cleanSizeText);
        cancelInterval();
    }

    public void destroyImgAd() {
        contentView.setVisibility(View.VISIBLE);
        if (rubbishFragment == null) {
            rubbishFragment = RubbishCleanFragment.newInstance(bestState, autoClean, rubbishSize);
        }
        switchFragment(R.id.fl_rubbish_content, null, rubbishFragment, RubbishCleanFragment.TAG);
    }

    private void cancelInterval() {
        if (rubbishFragment != null) {
            // Cancels only while the scan content is visible, and the boolean returned by
            // tryCancelAnimations is dropped here.
            if (contentView.getVisibility() == View.VISIBLE) {
                rubbishFragment.tryCancelAnimations();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the entry keyed by TAG leaves the shared task manager
        // whichever path finishes the screen.
        CleanTaskManager.getInstance().remove(TAG);
    }

    @Override
    public void onAdResult(boolean showReward) {
        // The first call only opens the news ad and returns without setting a result; a later
        // call, once isNewsAdShown is true, goes on to report and finish.
        if (resultFragment != null && !resultFragment.isNewsAdShown()) {
            resultFragment.openNewsAd();
            return;
        }
        CleanStatistics.onEvent(this, 180004);
        long cleanSizes = 0;
        if (!bestState && rubbishFragment != null) {
            cleanSizes = rubbishFragment.getTotalSize();
        }
        // The reported size depends on the mode. bestState reports 0, because cleanSizes stays 0.
        // Manual mode reports the adapter's selected size. Auto-clean without bestState reports
        // the intent size, so a rubbishSize of 500 reports 500.
        if (bestState || !autoClean) {
            setResultData(cleanSizes, showReward);
        } else {
            setResultData(rubbishSize, showReward);
        }

        finish();
    }

    public void showFullScreenImg(String cleanSizes) {
        if (rubbishFragment != null) {
            rubbishFragment.getTotalSize();
        }
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }


    public void showResultPage(String cleanSizes) {
        contentView.setVisibility(View.GONE);
        // The text is the base-state label for bestState, and in auto-clean mode also when
        // rubbishSize is 0. Otherwise it is a size string, where a non-empty cleanSizes wins in
        // manual mode; a manual call with "" falls back to the formatted rubbishSize.
        String des;
        if (autoClean) {
            if (bestState || rubbishSize == 0) {
                des = getResources().getString(R.string.label_base_state);
            } else {
                des = getResources().getString(R.string.result_rubbish_desc, SizeFormatter.formatSize(rubbishSize).toString());
            }
        } else {
            if (bestState) {
                des = getResources().getString(R.string.label_base_state);
            } else {
                des = getResources().getString(R.string.result_rubbish_desc, TextUtils.isEmpty(cleanSizes) ? SizeFormatter.formatSize(rubbishSize).toString() : cleanSizes);
            }
        }
        resultFragment.setText(des);
        // On the first call from loadData, rubbishFragment is still null here.
        switchFragment(R.id.fl_rubbish_result, rubbishFragment, resultFragment, ResultFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        // A true result from fitSystemWindows consumes the press.
        if (fitSystemWindows()) {
            return;
        }
        if (rubbishFragment != null) {
            if (contentView.getVisibility() == View.VISIBLE) {
                // While the clean animation is busy, tryCancelAnimations shows a tip and the press
                // is ignored.
                if (!rubbishFragment.tryCancelAnimations()) {
                    return;
                }
                if (resultFragment != null && !resultFragment.isNewsAdShown()) {
                    resultFragment.openNewsAd();
                } else {
                    // Leaving from the scan content reports 0 with the interstitial flag false.
                    setResultData(0, false);
                    finish();
                }
            } else {
                // With the scan content hidden, the press goes through onAdResult with showReward
                // true, including its news-ad step.
                onAdResult(true);
            }
        } else {
            onAdResult(true);
        }
    }

    private void setResultData(long mCleanSize, boolean showReward) {
        Intent intent = new Intent();
        // Replaces any earlier result, and a later setResult before finish would override this
        // one.
        intent.putExtra("extra_show_interstitial_ad", showReward);
        intent.putExtra("extra_clean_data", mCleanSize);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
