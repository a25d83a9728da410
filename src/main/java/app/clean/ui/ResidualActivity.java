/*
 * Host screen for residual cleanup that switches between a clean fragment and a result fragment.
 * Setup creates the result fragment once, switches to it, then shows the clean fragment with the
 * entry source as its argument. Ad callbacks move to the result view. Once the result is done, the
 * cleaned size is returned through the activity result and the screen finishes. A back press
 * either asks the clean fragment whether it may leave or follows the same result path.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

/**
 * 残留清理页面
 */
@Route(path = "/clean/residual/old")
public class ResidualActivity extends CleanHostActivity {

    @BindView(R.id.fl_residual_content)
    public View contentView;
    public ResidualCleanFragment cleanFragment;
    public ResultFragment resultDialog;
    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;
    public final static String TAG = ResidualActivity.class.getSimpleName();
    /**
     * Entry source from the whereEnter extra, forwarded to the clean fragment. It is null when the
     * extra is absent.
     */
    public String enterSource = "";

    @Override
    public void setupActivity() {
        enterSource = getIntent().getStringExtra("whereEnter");
        destroySplashAd();
        // Must run after destroySplashAd, which creates the resultDialog that showFullScreenImg
        // uses.
        showFullScreenImg("");
        destroyImgAd();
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
        CleanStatistics.track(this, 120003);
        // Switches to the result fragment, using the inherited pending ad position as its text.
        showFullScreenImg(pendingAdPosition);
        cancelInterval();
    }


    private void cancelInterval() {
        // The fragment is asked only while the clean content is visible, and its answer is ignored
        // here.
        if (cleanFragment != null && contentView.getVisibility() == View.VISIBLE) {
            cleanFragment.checkCanLeave();
        }
    }

    /**
     * 结果页
     */
    private void destroySplashAd() {
        // Created only on the first call and reused afterwards.
        if (resultDialog == null) {
            resultDialog = ResultFragment.newInstanceWithMoreAction(R.string.uninstall_data_title, R.drawable.completed, false, false, false, false);
            resultDialog.setResultType(7);
        }
    }

    public void destroyImgAd() {
        contentView.setVisibility(View.VISIBLE);
        if (cleanFragment == null) {
            // The fragment is reused when it exists, but its arguments are replaced on every call.
            cleanFragment = new ResidualCleanFragment();
        }
        Bundle args = new Bundle();
        args.putString("whereEnter", enterSource);
        cleanFragment.setArguments(args);
        switchFragment(R.id.fl_residual_content, null, cleanFragment, ResidualCleanFragment.TAG);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every finish path removes this screen from the task manager
        // under TAG.
        CleanTaskManager.getInstance().remove(TAG);
    }

    @Override
    public void onAdResult(boolean ok) {
        // While the result fragment's news content is not ready, it is opened instead. Only
        // otherwise is the size returned and the screen closed.
        if (resultDialog != null && !resultDialog.isNewsReady()) {
            resultDialog.openNewsAd();
        } else {
            CleanStatistics.track(this, 120004);
            // The size is 0 when no clean fragment exists.
            long dataSize = cleanFragment != null ? cleanFragment.getTotalSize() : 0;
            returnResult(dataSize, ok);
            finish();
        }
    }

    public void showFullScreenImg(String pAdPosition) {
        if (!TextUtils.isEmpty(pAdPosition)) {
            // An empty position only skips the preload; the switch to the result fragment still
            // happens.
            AdLoader.getInstance(this).getAdBuilder().preload();
        }
        contentView.setVisibility(View.GONE);
        resultDialog.setText(pAdPosition);
        switchFragment(R.id.fl_residual_result, cleanFragment, resultDialog, ResultFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        // A true result from fitSystemWindows ends back handling here.
        if (fitSystemWindows()) {
            return;
        }
        if (cleanFragment != null && contentView.getVisibility() == View.VISIBLE) {
            // Leaving from the clean view reports size 0 with no ad. It then either opens the news
            // content or finishes.
            if (cleanFragment.checkCanLeave()) {
                returnResult(0, false);
                if (resultDialog != null && !resultDialog.isNewsReady()) {
                    resultDialog.openNewsAd();
                } else {
                    finish();
                }
            }
        } else {
            // From the result view, back is handled as a successful ad result.
            onAdResult(true);
        }
    }

    private void returnResult(long cleanSize, boolean showAd) {
        Intent data = new Intent();
        data.putExtra("extra_show_interstitial_ad", showAd);
        data.putExtra("extra_clean_data", cleanSize);
        setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (cleanFragment != null) {
            // Forwarded so the clean fragment receives the permission results this activity gets.
            cleanFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_residual;
    }
}
