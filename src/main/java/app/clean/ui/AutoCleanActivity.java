/*
 * Runs the auto-clean flow in two containers. loadData shows the content container and attaches a
 * single reused AutoCleanFragment. When the ad ends, onAdFinished either lets the result fragment
 * open its news ad or logs an event, creates the result fragment if needed, hides the content and
 * swaps the result fragment in with the cleaned-size text. Back presses go through the content
 * fragment while it is visible. On finish, the home timing ad is reset, the application's app list
 * is cleared and the content fragment's attachPresenter is called.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.ClickTracker;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;

public class AutoCleanActivity extends CleanHostActivity {

    /**
     * Fully qualified class name.
     */
    public static final String TAG = AutoCleanActivity.class.getName();

    @BindView(R.id.fl_auto_content)
    public FrameLayout mContentView;
    @BindView(R.id.fl_auto_result)
    public FrameLayout mResultView;
    @BindView(R.id.ad_auto_full_img)
    public IAdElementFullScreenImg mIAdElementFullScreenImg;

    @BindView(R.id.fl_auto_splash_ad)
    public FrameLayout mSplashLayout;

    public AutoCleanFragment contentFragment;
    public ResultFragment resultFragment;

    @Override
    public void loadData() {
        destroySplashAd();

    }

    @Override
    public void createPresenter() {

    }

    @Override
    public IAdElementFullScreenImg getFullScreenImg() {
        return mIAdElementFullScreenImg;
    }

    @Override
    public FrameLayout getSplashLayout() {
        return mSplashLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_clean;
    }

    @Override
    public void onAdFinished() {
        // If the result page's news ad is not ready yet, opens it and stays on the page shown.
        if (resultFragment != null && !resultFragment.isNewsReady()) {
            resultFragment.openNewsAd();
            return;
        }
        // The steps below run only once the news ad is ready or no result fragment exists yet.
        // cancelInterval must come before showFullScreenImg, which uses the resultFragment it
        // creates.
        ClickTracker.track(this, 196002);
        cancelInterval();
        showFullScreenImg(cleanSizeText);
    }

    private void destroyImgAd() {
        // Calls the fragment's handleBackPress only while the content is visible and ignores its
        // result.
        if (contentFragment != null && mContentView.getVisibility() == View.VISIBLE) {
            contentFragment.handleBackPress();
        }

    }

    @Override
    public void finish() {
        TimingAdManager.getInstance().reset("show_home_timing_ad");
        ((MainApplication) BaseApplication.getInstance()).appList = null;
        // Null when finish runs before loadData attached the content fragment.
        if (contentFragment != null) {
            contentFragment.attachPresenter();
        }

        super.finish();
    }

    @Override
    public void onAdResult(boolean result) {
        ClickTracker.track(this, 196003);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returns at once, consuming the back press, when fitSystemWindows() returns true.
        if (fitSystemWindows()) {
            return;
        }

        // While the content is visible, the activity acts only when handleBackPress returns true;
        // a false result leaves the page as it is.
        if (contentFragment != null && mContentView.getVisibility() == View.VISIBLE) {
            if (contentFragment.handleBackPress()) {
                 if (resultFragment != null && !resultFragment.isNewsReady()) {
                    resultFragment.openNewsAd();
                }else {
                    finish();
                }
            }
        } else {
            // With the result shown, back logs the ad result and closes.
            onAdResult(true);
        }
    }

    private void cancelInterval() {
        // Creates the result fragment once; later calls keep the existing instance.
        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstanceDefault(R.string.auto_clean_name, R.drawable.completed);
        }

    }

    private void destroySplashAd() {
        mContentView.setVisibility(View.VISIBLE);
        // Reused across calls so that repeated loads attach the same fragment.
        if (contentFragment == null) {
            contentFragment = new AutoCleanFragment();
        }
        // null is passed as the fragment to replace, so nothing is hidden.
        switchFragment(R.id.fl_auto_content, null, contentFragment, AutoCleanFragment.TAG);
    }

    /**
     * 清理完成，显示结果页
     */
    private void showFullScreenImg(String specialDesc) {
        // resultFragment must be non-null here, which cancelInterval guarantees on the
        // onAdFinished path.
        mContentView.setVisibility(View.GONE);
        resultFragment.setText(specialDesc);
        switchFragment(R.id.fl_auto_result, contentFragment, resultFragment, ResultFragment.TAG);
    }

}
