/*
 * Plays the speed-up screen. loadData requests a banner ad into the top frame. initView starts a
 * Lottie animation whose listener runs a counter from 1 to 100 over three seconds and, after
 * delays, shows the result text and then the close button. The back key works only once the close
 * button is visible. Any pause finishes the screen, and every finish releases the ad manager.
 */
package app.clean.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AdManager;
import com.quatano.floatwindow.BannerAdHelper;
import com.quatano.floatwindow.DensityUtil;
import com.quatano.floatwindow.ScreenUtil;
import com.quatano.floatwindow.SpeedPresenter;
import com.quatano.floatwindow.SpeedView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

public class SpeedActivity extends BaseActivity implements SpeedView{

    @BindView(R.id.img_auto_close)
    public ImageView mCloseImage;
    @BindView(R.id.fr_auto_ad)
    public FrameLayout mTopAdLayout;
    @BindView(R.id.ll_auto_clean)
    public LinearLayout mCleanLayout;
    @BindView(R.id.lav_auto_clean)
    public LottieAnimationView mCleanLav;
    @BindView(R.id.rnt_auto_num)
    public RiseNumberTextView mCleanNumView;
    @BindView(R.id.ll_auto_result)
    public LinearLayout mResultLayout;
    @BindView(R.id.tv_auto_speed_result)
    public TextView mAutoSpeedResultView;

    public BannerAdHelper adHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_speed;
    }

    @Override
    public void loadData() {
        adHelper = new BannerAdHelper();
        int screenWidthPx = ScreenUtil.getScreenWidth(this);
        // The banner width is the helper's value minus 32, so a helper result of 360 gives 328.
        int adWidthPx = DensityUtil.getAdWidth(this, screenWidthPx) - 32;
        adHelper.show(this, mTopAdLayout, adWidthPx, new SpeedAdListener(this));
    }

    @Override
    public void initView() {
        mCloseImage.setOnClickListener(v -> finish());
        fitSystemWindows();
    }

    /**
     * Back is ignored while the close button is hidden, so the user cannot leave during the
     * animation.
     */
    @Override
    public void onBackPressed() {
        if (mCloseImage != null) {
            if (mCloseImage.getVisibility() == View.VISIBLE) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPause() {
        // Any pause, such as switching to another app, ends the screen instead of leaving it to
        // resume.
        super.onPause();
        finish();
    }

    private void startNumberAnim() {
        if (getActivity() == null || isFinishing()) {
            return;
        }
        // Counts from 1 to 100 over 3000 ms, and SpeedNumberListener ignores its progress
        // callbacks.
        mCleanNumView.startRise(1, 100, 3000L, new SpeedNumberListener(this));
    }

    private void showResultView() {
        if (isFinishing()) {
            return;
        }
        mCleanLayout.setVisibility(View.GONE);
        mResultLayout.setVisibility(View.VISIBLE);
        // The presenter's percent gets a trailing percent sign and is inserted into the result
        // string, so 30 becomes "30%".
        mAutoSpeedResultView.setText(getResources().getString(R.string.auto_speed_result, ((SpeedPresenter) presenter).getPercent() + "%"));
    }

    private void fitSystemWindows() {
        // Loads the animation JSON and its images from assets and plays it. The listener added
        // here starts the counter and schedules the result steps.
        mCleanLav.setAnimation("auto_speed/data.json");
        mCleanLav.setImageAssetsFolder("auto_speed/images");
        mCleanLav.addAnimatorListener(new SpeedAnimatorListener(this));
        mCleanLav.playAnimation();
    }

    // Static accessors used by the listener classes of this screen
    public static void triggerNumberAnim(SpeedActivity activity) {
        activity.startNumberAnim();
    }

    public static void triggerShowResult(SpeedActivity activity) {
        activity.showResultView();
    }

    @Override
    public void finish() {
        // Runs on every exit path, including the close button and onPause, before the activity
        // finishes.
        AdManager.release();
        super.finish();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity, so the null check in startNumberAnim is never true.
        return this;
    }

    @Override
    public SpeedPresenter createPresenter() {
        return new SpeedPresenter(this);
    }
}
