/*
 * Hosts a two-step clean flow: a WechatCleanFragment in fl_wx_content and a ResultFragment in
 * fl_wx_result. initViews reads the entry source and builds the result fragment, places it with an
 * empty position, then shows the clean fragment with that source in its arguments. When the host
 * reports onAdFinished, the result is shown with the pending position. Leaving goes through
 * onBackPressed or onAdResult; these may first open the result fragment's news ad, and otherwise
 * set RESULT_OK with the cleaned size and an interstitial flag before finishing.
 */
package app.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.MessageEvent;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.StringUtil;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

@Route(path = "/clean/clean/wx/old")
public class WxCleanActivity extends CleanHostActivity {
    public static final String TAG = WxCleanActivity.class.getSimpleName();

    @BindView(R.id.fl_wx_content)
    public View contentView;
    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;
    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    /** 第一个页面 清理页面*/
    public WechatCleanFragment cleanFragment;
    /** 第二个页面 结果页*/
    public ResultFragment resultFragment;
    /** 入口 */
    public String whereEnter="";

    @Override
    public void createPresenter() {

    }

    @Override
    public void initViews() {
        // Becomes null when the intent lacks the extra, which replaces the empty default.
        whereEnter = getIntent().getStringExtra("whereEnter");
        // This must run first, because showFullScreenImg below dereferences resultFragment and
        // only this call creates it.
        destroySplashAd();
        // With an empty position no ad is requested; this only hides contentView and places the
        // result fragment. destroyImgAd then shows contentView again and switches in the clean
        // fragment.
        showFullScreenImg("");
        destroyImgAd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx;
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
        // The result is shown with the position already stored on the host, and then
        // cancelInterval runs.
        showFullScreenImg(pendingAdPosition);
        cancelInterval();
    }

    public void destroyImgAd() {
        contentView.setVisibility(View.VISIBLE);
        // The fragment instance is reused across calls, but its arguments are replaced with the
        // current whereEnter each time.
        if (cleanFragment == null) {
            cleanFragment = new WechatCleanFragment();
        }
        Bundle b = new Bundle();
        b.putString("whereEnter",whereEnter);
        cleanFragment.setArguments(b);
        switchFragment(R.id.fl_wx_content, null, cleanFragment, WechatCleanFragment.TAG);
    }

    private void destroySplashAd() {
        // Built once. The memory size comes from the preference key_speed_num and is 0 when unset.
        // The result type and flags are passed through as given.
        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstanceWithMoreAction(
                    R.string.clean_wx, R.drawable.completed, false,
                    false, false, true);
            resultFragment.setResultType(1);
            resultFragment.setMemorySize(PrefsUtil.getInt(this, "key_speed_num", 0));
        }
    }

    private void cancelInterval() {

        // canExit is called only while the clean screen is visible, and its return value is not
        // used here.
        if (cleanFragment != null && contentView.getVisibility() == View.VISIBLE) {
            cleanFragment.canExit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // After super.finish, the activity removes itself from the task manager under this class's
        // TAG.
        CleanTaskManager.getInstance().remove(WxCleanActivity.TAG);
    }

    @Override
    public void onAdResult(boolean isOnBackPressed) {
        // If the result fragment's news is not ready, it is opened and the activity stays.
        // Otherwise the cleaned size is reported, 0 when there is no clean fragment, and the
        // activity finishes.
        if (resultFragment != null && !resultFragment.isNewsReady()) {
            resultFragment.openNewsAd();
        } else {
            CleanStatistics.onEvent(this, 106025);
            long cleanJunkSize = cleanFragment != null ? cleanFragment.getTotalSize() : 0;
            setResultData(cleanJunkSize, isOnBackPressed);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result here stops the back press before any other handling.
        if (fitSystemWindows()) {
            return;
        }
        // While the clean screen is visible, leaving needs canExit's consent, and a direct exit
        // reports size 0 with no interstitial.
        if (cleanFragment != null && contentView.getVisibility() == View.VISIBLE) {
            if (!cleanFragment.canExit()) {
                return;
            }
            if (resultFragment != null && !resultFragment.isNewsReady()) {
                resultFragment.openNewsAd();
            } else {
                setResultData(0, false);
                finish();
            }
        } else {
            // From the result screen, back counts as leaving after the ad with isOnBackPressed set
            // to true.
            onAdResult(true);
        }
    }

    private void setResultData(long cleanJunkSize, boolean isOnBackPressed) {
        // The result carries the interstitial flag under extra_show_interstitial_ad and the size
        // under extra_clean_data, with RESULT_OK.
        Intent result = new Intent();
        result.putExtra("extra_show_interstitial_ad", isOnBackPressed);
        result.putExtra("extra_clean_data", cleanJunkSize);
        setResult(RESULT_OK, result);
    }

    public void showFullScreenImg(String positionID) {
        // Only a position that StringUtil.isEmpty does not reject posts event 1104 and starts an
        // ad load.
        if (!StringUtil.isEmpty(positionID)) {
            TimingAdManager.getInstance().post(new MessageEvent(1104));
            AdLoader.getInstance(this).getRequest().load();
        }

        // contentView is hidden even when no ad is loaded, and resultFragment must already exist
        // or this throws.
        contentView.setVisibility(View.GONE);
        resultFragment.setText(positionID);
        switchFragment(R.id.fl_wx_result, cleanFragment, resultFragment, ResultFragment.TAG);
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
