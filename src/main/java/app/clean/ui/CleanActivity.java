/*
 * Runs the cleaning screen. It reads the entry source and clean type from the launching intent,
 * then builds a result fragment and a clean fragment and swaps them between two containers. The
 * clean fragment shows first in fl_clean_content. When onAdFinished fires, the result fragment is
 * shown in fl_clean_result with the size text and contentView is hidden. The visibility of
 * contentView is the shared state that back handling and cancelInterval read to tell whether
 * cleaning is still on screen. Exiting stores the cleaned byte count and an interstitial flag as
 * the activity result before finishing.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.MessageEvent;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.TextUtil;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

@Route(path = "/clean/clean/tencent/clean")
public class CleanActivity extends CleanHostActivity {

    /**
     * Besides logging, TAG is the key that finish() removes from CleanTaskManager.
     */
    public static final String TAG = CleanActivity.class.getSimpleName();

    @BindView(R.id.fl_clean_content)
    public View contentView;

    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;

    /**
     * This id comes from the ad SDK's R class, not the app's own R, so the layout must include
     * that SDK view.
     */
    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    public TencentCleanFragment cleanFragment;
    public ResultFragment resultPage;
    /**
     * Passed unchanged to the clean fragment as "whereEnter". It is assigned straight from
     * getStringExtra, so it is null when the intent lacks that extra.
     */
    public String enterSource = "";
    public String cleanType = "";
    public boolean isWeChat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tencent_clean;
    }

    @Override
    public void initData() {
        enterSource = getIntent().getStringExtra("whereEnter");
        cleanType = getIntent().getStringExtra("clean_type");
        // A missing or empty type becomes "", so the equals call below never runs on null.
        if (TextUtil.isEmpty((CharSequence) cleanType)) {
            cleanType = "";
        }
        Log.e(TAG, "清理类型->" + cleanType);
        // isWeChat must be set before destroySplashAd, which uses it to pick the result title and
        // result type.
        isWeChat = cleanType.equals("WeChat");
        // Order matters here. resultPage must exist before showFullScreenImg, which calls setText
        // on it. That call hides contentView and places the result fragment with empty text, and
        // destroyImgAd then makes contentView visible again and shows the clean fragment.
        destroySplashAd();
        showFullScreenImg("");
        destroyImgAd();
    }

    @Override
    public void initListeners() {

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
        // The statistics event id depends on isWeChat. The result page then shows resultSizeText,
        // a field of the host class, and a still-visible clean is cancelled.
        CleanStatistics.onEvent(this, isWeChat ? 106019 : 106021);
        showFullScreenImg(resultSizeText);
        cancelInterval();
    }

    /**
     * Cancels only while contentView is VISIBLE, that is, while the clean fragment is on screen.
     * The boolean returned by cancelClean is ignored here.
     */
    private void cancelInterval() {
        if (cleanFragment != null) {
            if (contentView.getVisibility() == View.VISIBLE) {
                cleanFragment.cancelClean();
            }
        }
    }

    private void destroySplashAd() {
        // The fragment is created once and reused, so its title, icon and result type stay tied to
        // the isWeChat value at first creation.
        if (resultPage == null) {
            resultPage = ResultFragment.newInstanceWithMoreAction(isWeChat ? R.string.clean_wx :R.string.clean_qq
                    , R.drawable.completed
                    , false
                    , false
                    , false
                    , isWeChat);
            // Result type 1 when isWeChat is true, 2 otherwise.
            resultPage.setResultType(isWeChat ? 1 : 2);
        }
    }

    public void destroyImgAd() {
        contentView.setVisibility(View.VISIBLE);
        if (cleanFragment == null) {
            cleanFragment = TencentCleanFragment.newInstance();
        }
        // The arguments are rebuilt on every call, so the fragment always gets the current
        // enterSource and cleanType, even when it is reused.
        Bundle bundle = new Bundle();
        bundle.putString("whereEnter", enterSource);
        bundle.putString("clean_type", cleanType);
        cleanFragment.setArguments(bundle);
        // No fragment is passed to hide, so only the clean fragment is shown in fl_clean_content.
        switchFragment(R.id.fl_clean_content, null, cleanFragment, QqCleanFragment.TAG);
    }

   @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the task entry is removed on every finish path, including
        // the one from onBackPressed.
        CleanTaskManager.getInstance().remove(TAG);
    }

    @Override
    public void onExitRequested(boolean showInterstitialAd) {
        // Exit is put off while the result page exists but its news is not ready: openNewsAd is
        // called and the activity stays open.
        if (resultPage != null && !resultPage.isNewsReady()) {
            resultPage.openNewsAd();
            return;
        }
        CleanStatistics.onEvent(this, isWeChat ? 106025 : 106026);
        // The result reports zero bytes when no clean fragment was ever created.
        long cleanData = 0;
        if (cleanFragment != null) {
            cleanData = cleanFragment.getCleanSize();
        }
        finishWithResult(cleanData, showInterstitialAd);
        finish();
    }

    /**
     * Only stores RESULT_OK with the two extras. Callers must call finish() themselves.
     */
    private void finishWithResult(long cleanData, boolean showInterstitialAd) {
        Intent intent = new Intent();
        intent.putExtra("extra_show_interstitial_ad", showInterstitialAd);
        intent.putExtra("extra_clean_data", cleanData);
        setResult(Activity.RESULT_OK, intent);
    }

    public void showFullScreenImg(String formatSize) {
        // The timing event and the ad manager update happen only for non-empty size text with
        // isWeChat true. Hiding contentView and swapping in resultPage happen on every call,
        // including the empty-text call from initData.
        if (!TextUtil.isEmpty((CharSequence) formatSize) && isWeChat) {
            TimingAdManager.getInstance().post(new MessageEvent(1104));
            AdLoader.with(this)
                    .getManager()
                    .update();
        }
        contentView.setVisibility(View.GONE);
        resultPage.setText(formatSize);
        switchFragment(R.id.fl_clean_result, cleanFragment, resultPage, ResultFragment.TAG);
    }

    @Override
    public void onBackPressed() {
        // Back is handled only when fitSystemWindows() returns false. While the clean fragment is
        // visible, the screen exits only if cancelClean returns true. Otherwise the screen exits
        // through onExitRequested with an interstitial requested.
        if (!fitSystemWindows()) {
            if (cleanFragment != null) {
                if (contentView.getVisibility() == View.VISIBLE) {
                    if (cleanFragment.cancelClean()) {
                        // A cancelled clean reports zero bytes and no interstitial. The screen
                        // then either opens the news ad or finishes.
                        finishWithResult(0, false);
                        if (resultPage != null && !resultPage.isNewsReady()) {
                            resultPage.openNewsAd();
                        } else {
                            finish();
                        }
                    }
                } else {
                    onExitRequested(true);
                }
            } else {
                onExitRequested(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so the clean fragment gets the permission results delivered to this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(cleanFragment != null){
            cleanFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
