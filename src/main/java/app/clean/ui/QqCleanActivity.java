/*
 * Hosts the QQ clean flow in two containers: the clean fragment in fl_wx_content and a prebuilt
 * result fragment in fl_wx_result. When the host's ad finishes, the content is hidden and the
 * result page shows the pending ad position. Leaving through back or an ad result sets a RESULT_OK
 * intent carrying the cleaned size and whether back triggered it. Finishing also removes TAG from
 * the task manager.
 */
package app.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.tortelio.clean.R;

/**
 * QQ clean (/clean/clean/qq/old): QqCleanFragment, then the result page, as WxCleanActivity does
 * for WeChat. It shares WxCleanActivity's layout.
 */
@Route(path = "/clean/clean/qq/old")
public class QqCleanActivity extends CleanHostActivity {
    public static final String TAG = QqCleanActivity.class.getSimpleName();

    public View contentView;
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    public FrameLayout mSplashLayoutAd;

    public QqCleanFragment cleanFragment;
    public ResultFragment resultFragment;
    /**
     * Entry source taken from the launching intent and passed on to the fragment; it becomes null
     * when the extra is absent, replacing the empty default.
     */
    public String whereEnter = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx;
    }

    @Override
    public void initViews() {
        contentView = findViewById(R.id.fl_wx_content);
        mAdElementFullScreenImg = findViewById(R.id.ad_full_img);
        mSplashLayoutAd = findViewById(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad);
        whereEnter = getIntent().getStringExtra("whereEnter");
        resultFragment = ResultFragment.newInstanceWithMoreAction(
                R.string.clean_qq, R.drawable.completed, false, false, false, true);
        // Result type 1 and the stored speed count (0 when key_speed_num is absent) configure the
        // result page before it is attached.
        resultFragment.setResultType(1);
        resultFragment.setMemorySize(PrefsUtil.getInt(this, "key_speed_num", 0));
        // Attaches the result fragment while cleanFragment is still null; showResult hides the
        // content container, so the next line shows it again.
        showResult("");
        contentView.setVisibility(View.VISIBLE);
        cleanFragment = new QqCleanFragment();
        Bundle b = new Bundle();
        b.putString("whereEnter", whereEnter);
        cleanFragment.setArguments(b);
        switchFragment(R.id.fl_wx_content, null, cleanFragment, QqCleanFragment.TAG);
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
        CleanStatistics.onEvent(this, 106019);
        // pendingAdPosition comes from CleanHostActivity and becomes the text of the result page.
        showResult(pendingAdPosition);
    }

    private void showResult(String positionID) {
        contentView.setVisibility(View.GONE);
        resultFragment.setText(positionID);
        switchFragment(R.id.fl_wx_result, cleanFragment, resultFragment, ResultFragment.TAG);
    }

    @Override
    public void onAdResult(boolean isOnBackPressed) {
        // A result page whose news is not ready opens its news ad instead of letting the activity
        // finish; only a ready page leads to setResultData and finish.
        if (resultFragment != null && !resultFragment.isNewsReady()) {
            resultFragment.openNewsAd();
        } else {
            // The cleaned total comes from the fragment, or 0 if the fragment was never created.
            setResultData(cleanFragment != null ? cleanFragment.getTotalSize() : 0, isOnBackPressed);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from the host's fitSystemWindows() consumes the press before any fragment
        // sees it.
        if (fitSystemWindows()) {
            return;
        }
        // While the clean page is visible, the fragment decides: false keeps the user on the page,
        // and true leaves with size 0 and no interstitial flag.
        if (cleanFragment != null && contentView.getVisibility() == View.VISIBLE) {
            if (!cleanFragment.onBackPressed()) {
                return;
            }
            setResultData(0, false);
            finish();
        } else {
            // On the result page, back takes the same path as an ad result, flagged as a back
            // press.
            onAdResult(true);
        }
    }

    private void setResultData(long cleanJunkSize, boolean isOnBackPressed) {
        Intent result = new Intent();
        // The extras the caller reads: whether to show an interstitial, and the cleaned size as a
        // long.
        result.putExtra("extra_show_interstitial_ad", isOnBackPressed);
        result.putExtra("extra_clean_data", cleanJunkSize);
        setResult(RESULT_OK, result);
    }

    @Override
    public void finish() {
        super.finish();
        // Removed after super.finish, so the task manager drops this screen whichever path led to
        // finish.
        CleanTaskManager.getInstance().remove(TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment asked through this activity; its handler starts the scan.
        if (cleanFragment != null) {
            cleanFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
