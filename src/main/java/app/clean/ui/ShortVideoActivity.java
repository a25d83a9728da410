/*
 * Hosts the short-video clean screen in two containers: the clean fragment in
 * fl_short_video_content and ResultFragment in fl_short_video_result. loadData must build the
 * result fragment first, because showFullScreenImg dereferences it. It then shows the clean
 * fragment on top and preloads the ad. When the host's ad flow ends, onAdFinished hides the
 * content and switches to the result. Back presses and ad results either open the result
 * fragment's news ad or set the activity result and finish. finish also removes this activity's
 * task from CleanTaskManager.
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
import com.quatano.floatwindow.PageEvent;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.TextUtil;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

@Route(path = "/clean/short/video/old")
public class ShortVideoActivity extends CleanHostActivity {

    /**
     * Used as the key when removing the task in finish().
     */
    public static final String TAG = ShortVideoActivity.class.getSimpleName();
    @BindView(R.id.fl_short_video_content)
    public View contentView;

    // 视频清理页面
    public ShortVideoCleanFragment videoFragment;
    // 结果页
    public ResultFragment resultFragment;

    /***
     * Where the user enters
     */
    public String enterFrom = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void loadData() {
        // The order of the calls below matters: destroySplashAd creates resultFragment, which
        // showFullScreenImg("") needs at once. destroyImgAd then makes the content visible again
        // with the clean fragment. With an empty resident, no PageEvent is posted.
        enterFrom = getIntent().getStringExtra("whereEnter");
        //创建结果页
        destroySplashAd();
        // 加载页面
        showFullScreenImg("");
        // 加载视频清理页面
        destroyImgAd();

        // The ad is loaded only when it is not already loaded, so returning to this screen does
        // not start a second load.
        if (!AdLoader.getInstance(ShortVideoActivity.this).getLoader().isLoaded()){
            AdLoader.getInstance(ShortVideoActivity.this).getLoader().load();
        }

    }

    @Override
    public void onBackPressed() {
        // When fitSystemWindows() returns true, the back press is consumed and nothing else
        // happens.
        if (fitSystemWindows()) {
            return;
        }
        // Back is handled here only while the clean content is visible. The fragment can veto
        // leaving, in which case nothing happens. Otherwise back goes through onAdResult(true).
        if (videoFragment != null && contentView.getVisibility() == View.VISIBLE) {
            if (videoFragment.canLeave()) {
                if (resultFragment != null && !resultFragment.isNewsReady()) {
                    resultFragment.openNewsAd();
                } else {
                    // Leaving during the clean phase reports a cleaned size of 0 with no
                    // interstitial.
                    setCleanResult(0, false);
                    finish();
                }
            }
        } else {
            onAdResult(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // 结束任务
        CleanTaskManager.getInstance().removeTask(TAG);
    }

    @Override
    public void onAdResult(boolean sceneAd) {
        // Same news check as onBackPressed: while the news ad is not ready, opening it takes
        // priority over finishing.
        if (resultFragment != null && !resultFragment.isNewsReady()) {
            resultFragment.openNewsAd();
        } else {
            // 统计广告
            CleanStatistics.onEvent(this, 106027);

            // The cleaned size comes from the clean fragment, or 0 when none was created.
            setCleanResult(videoFragment != null ? videoFragment.getTotalSize() : 0,
                    sceneAd);
            finish();
        }
    }

    @Override
    public IAdElementFullScreenImg getFullScreenImg() {
        // Both getters return fields bound by ShortVideoActivity_ViewBinding, so they are null
        // before binding and after unbind.
        return mAdElementFullScreenImg;
    }

    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;

    @Override
    public FrameLayout getSplashLayout() {
        return mSplashLayoutAd;
    }

    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    /**
     * 展示全屏广告
     */
    public void showFullScreenImg(String resident) {
        // Only a non-empty resident text posts PageEvent 1105; the initial call from loadData
        // passes "" and posts nothing.
        if (!TextUtil.isEmpty((CharSequence) resident)) {
            TimingAdManager.getInstance().post(new PageEvent(1105));
        }
        // Hiding the content container is what exposes the result container; resultFragment must
        // already exist or the next line throws.
        contentView.setVisibility(View.GONE);
        resultFragment.setText(resident);
        // 添加到Container当中
        switchFragment(R.id.fl_short_video_result, videoFragment, resultFragment, ResultFragment.TAG);
    }

    /**
     * 动画监听
     */
    @Override
    public void onAdFinished() {
        // 统计广告
        CleanStatistics.onEvent(this, 106024);
        // 下一步，展示全屏
        showFullScreenImg(pendingAdPosition);
        cancelInterval();
    }

    /**
     * 停止动画
     */
    private void cancelInterval() {
        // 取消动画清理
        if (videoFragment != null && contentView.getVisibility() == View.VISIBLE) {
            if (videoFragment.canLeave()) {

            }
        }
    }

    /**
     * 加载视频清理页面
     */
    public void destroyImgAd() {
        // The clean fragment is reused if it already exists, but its arguments are replaced on
        // each call with the current enterFrom.
        contentView.setVisibility(View.VISIBLE);
        if (videoFragment == null) {
            videoFragment = new ShortVideoCleanFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("whereEnter", enterFrom);
        videoFragment.setArguments(bundle);

        // 添加到Container当中
        switchFragment(R.id.fl_short_video_content,
                null, videoFragment, ShortVideoCleanFragment.TAG);
    }

    /**
     * 设置结果
     *
     * @param cleanSize
     */
    private void setCleanResult(long cleanSize, boolean adInscreen) {
        // The caller reads the cleaned byte count from "extra_clean_data" and whether to show an
        // interstitial from "extra_show_interstitial_ad".
        Intent result = new Intent();
        result.putExtra("extra_show_interstitial_ad", adInscreen);
        result.putExtra("extra_clean_data", cleanSize);
        setResult(RESULT_OK, result);
    }

    /****************************** 事件 *******************************/
    private void destroySplashAd() {
        // Creates the result fragment once and keeps it for later calls. Result type 3 is set
        // right after creation.
        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstanceWithMoreAction(
                    R.string.shortvideo, R.drawable.completed, false, false, false, false);
            resultFragment.setResultType(3);
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the clean fragment so it receives the results of requests
        // made through this activity.
        if (videoFragment != null) {
            videoFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
