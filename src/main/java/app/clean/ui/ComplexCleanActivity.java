/*
 * Hosts a combined cleaning flow. It reads the operation type and size extras from the launching
 * intent, runs ComplexResultFragment inside fl_complex_content, and prepares a ResultFragment
 * inside fl_complex_result whose title depends on the type and the best-state flag. The visibility
 * of contentView is the shared switch between the animation phase and the result phase, and back
 * presses and ad callbacks branch on it. Every way out sets a RESULT_OK intent through
 * finishWithResult and then calls finish, which drops TAG9 from CleanTaskManager.
 */
package app.clean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatano.floatwindow.BusEvent;
import com.quatano.floatwindow.ByteFormatter;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.TimingAdManager;
import com.fentalix.inland.sdk.iad.element.IAdElementFullScreenImg;
import com.tortelio.clean.R;

@Route(path = "/clean/clean/complex")
public class ComplexCleanActivity extends CleanHostActivity {

    /**
     * Key under which this screen is removed from CleanTaskManager in finish.
     */
    public static final String TAG9 = ComplexCleanActivity.class.getName();


    /**
     * Its visibility also works as state. VISIBLE means the animation fragment is showing, and
     * cancelInterval and onBackPressed only touch complexFragment in that case.
     */
    @BindView(R.id.fl_complex_content)
    public View contentView;

    /**
     * Both fragments are created lazily and then reused, so later calls to addComplexFragment and
     * initResultView keep the same instances.
     */
    public ComplexResultFragment complexFragment;
    public ResultFragment resultView;
    /**
     * 展示全屏广告
     */
    @BindView(R.id.ad_full_img)
    public IAdElementFullScreenImg mAdElementFullScreenImg;

    /**
     * 开屏广告
     */
    @BindView(com.fentalix.inland.sdk.ad.R.id.layout_splash_ad)
    public FrameLayout mSplashLayoutAd;

    /**
     * Copied from the IS_BEST_STATE extra. It makes every type except 2205 show label_base_state
     * as the result title.
     */
    public boolean bestState = false;

    /**
     * 合并后的清理页面页面的类型
     */
    public int operationType;
    /**
     * These fields are filled once from the intent in initViews and forwarded unchanged to the
     * fragment's arguments, so each intent key and bundle key must stay the same.
     */
    public int memorySize;
    public boolean isLoading;

    public int deepCleanSize;
    public int accelerationSize;
    public long bigFileSize;
    public float deepCleanSizeFloat;

    /**
     * 垃圾大小，返回给首页
     */
    public long cleanBytes = 0;


    /**
     * Stops the fragment's running animations, but only while the animation container is visible
     * and the fragment exists. Otherwise it does nothing.
     */
    private void cancelInterval() {

        if (null != complexFragment && contentView.getVisibility() == View.VISIBLE) {
            complexFragment.cancelAnimations();
        }
    }

    /**
     * Builds the result fragment for the known types 2201 to 2206 only, and the null check keeps
     * any instance that already exists. Any other type leaves resultView unset, and
     * showFullScreenImg needs it to be set.
     */
    private void initResultView() {
        switch (operationType) {
            case 2201:
                if (resultView == null) {
                    resultView = ResultFragment.newInstanceWithMoreAction(R.string.header_title_memory_result,
                            R.drawable.completed, false, false, false, true);
                    resultView.setResultType(0);
                }
                break;

            case 2202:
                if (resultView == null) {
                    resultView = ResultFragment.newInstanceWithMoreAction(R.string.header_title_battery_result,
                            R.drawable.completed, false, false, false, false);
                    resultView.setResultType(4);
                }
                break;

            case 2203:
                if (resultView == null) {
                    resultView = ResultFragment.newInstanceWithMoreAction(R.string.header_title_cup_cooler_result,
                            R.drawable.completed, false, false, false, false);
                    resultView.setResultType(5);
                }
                break;

            case 2204:
                if (resultView == null) {
                    resultView = ResultFragment.newInstanceWithMoreAction(R.string.clean_deep_qq,
                            R.drawable.completed, false, false, false, true);
                    resultView.setResultType(14);
                }
                break;

            case 2205:
                // This type uses the short-video variant and gets no result type, unlike the other
                // five cases.
                if (resultView == null) {
                    resultView = ResultFragment.newInstanceWithShortVideo(R.string.powerful_acceleration,
                            R.drawable.completed, false, false, false);
                }
                break;

            case 2206:
                if (resultView == null) {
                    resultView = ResultFragment.newInstanceWithMoreAction(R.string.header_big_file,
                            R.drawable.completed, false, false, false, false);
                    resultView.setResultType(15);
                }
                break;
        }
    }

    /**
     * Makes the animation container visible and gives the fragment a fresh argument bundle on
     * every call, so values set before are replaced.
     */
    private void addComplexFragment() {
        contentView.setVisibility(View.VISIBLE);
        if (complexFragment == null) {
            complexFragment = new ComplexResultFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_BEST_STATE", bestState);
        bundle.putBoolean("IS_AUTO_CLEAN", false);
        bundle.putInt("operation_type", operationType);
        // The memory size is only passed on when the launching intent carried it. This lets the
        // fragment tell a missing extra from a real 0.
        if (getIntent().hasExtra("operation_type_memory_size")) bundle.putInt("operation_type_memory_size", memorySize);
        bundle.putBoolean("operation_type_is_loading_key", isLoading);

        bundle.putInt("deep_clean_rubbish_size", deepCleanSize);
        bundle.putInt("powerful_acceleration_size", accelerationSize);
        bundle.putLong("operation_type_big_file_clean_size", bigFileSize);
        bundle.putFloat("deep_clean_rubbish_size_float", deepCleanSizeFloat);
        complexFragment.setArguments(bundle);
        // The first argument is null, so the animation fragment is switched in without naming a
        // fragment to replace.
        switchFragment(R.id.fl_complex_content, null, complexFragment, ComplexResultFragment.TAG);
    }

    /**
     * 构建结果界面的标题
     */
    private String buildResultText(int operationType, boolean isBestState, String ad) {
        // An unknown operation type falls through the switch and returns this empty title.
        String resultText = "";

        switch (operationType) {

            case 2201:
                //判断是不是流畅状态
                if (isBestState) {
                    resultText = getResources().getString(R.string.label_base_state);
                } else {
                    // The ad text gets a percent sign here. For example, "23" becomes "23%" before
                    // it is put into result_desc_memory.
                    resultText = getResources().getString(R.string.result_desc_memory, ad + "%");
                }
                break;
            case 2202:
                //判断是不是流畅状态
                if (isBestState) {
                    resultText = getResources().getString(R.string.label_base_state);
                } else {
                    resultText = getResources().getString(R.string.result_power_hungry_applications_1, ad);
                }
                break;
            case 2203:
                //判断是不是流畅状态
                if (isBestState) {
                    resultText = getResources().getString(R.string.label_base_state);
                } else {
                    resultText = getResources().getString(R.string.result_fever_problem_1, ad);
                }
                break;
            case 2204:
                //判断是不是流畅状态
                if (isBestState) {
                    resultText = getResources().getString(R.string.label_base_state);
                } else {
                    // The integer size wins when it is non-zero. For example, deepCleanSize 0 with
                    // float 1.5 formats "1.5", and deepCleanSize 300 formats "300". The ad
                    // argument is not used here.
                    resultText = getResources().getString(R.string.deep_clean_result, String.valueOf(deepCleanSize == 0 ? deepCleanSizeFloat : deepCleanSize));
                }
                break;
            case 2205:
                // Unlike the other types, this one ignores isBestState and always shows
                // accelerationSize.
                resultText = getResources().getString(R.string.powerful_acceleration_result, String.valueOf(accelerationSize));
                break;

            case 2206:
                //判断是不是流畅状态
                if (isBestState) {
                    resultText = getResources().getString(R.string.label_base_state);
                } else {
                    // The title comes from bigFileSize formatted by ByteFormatter, not from the ad
                    // argument.
                    resultText = getResources().getString(R.string.clean_over_text, ByteFormatter.format(bigFileSize).toText());
                }
                break;
        }
        return resultText;
    }

    /**
     * 设置返回结果
     *
     * @param cleanSize 返回给首页是大小
     * @param isLoadAd  是否要加载插屏
     */
    private void finishWithResult(long cleanSize, boolean isLoadAd) {
        // Only records the result and does not close the screen, so callers must call finish
        // afterwards. For type 2206 it also posts BusEvent 1113 carrying the byte count.
        Intent intent = new Intent();
        //cleanSize为字节单位
        if (operationType == 2206) {
            //返回大文件的大小
            TimingAdManager.getInstance().post(new BusEvent(1113, "", cleanSize));
        }
        // The caller reads these two extras: whether to show an interstitial ad, and the cleaned
        // size in bytes.
        intent.putExtra("extra_show_interstitial_ad", isLoadAd);
        intent.putExtra("extra_clean_data", cleanSize);
        setResult(RESULT_OK, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complex;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void initViews() {
        // All missing extras default to 0 or false, so a bare intent gives operationType 0, which
        // matches no case.
        bestState = getIntent().getBooleanExtra("IS_BEST_STATE", false);

        operationType = getIntent().getIntExtra("operation_type", 0);
        memorySize = getIntent().getIntExtra("operation_type_memory_size", 0);
        isLoading = getIntent().getBooleanExtra("operation_type_is_loading_key", false);

        deepCleanSize = getIntent().getIntExtra("deep_clean_rubbish_size", 0);
        accelerationSize = getIntent().getIntExtra("powerful_acceleration_size", 0);
        deepCleanSizeFloat = getIntent().getFloatExtra("deep_clean_rubbish_size_float", 0);
        bigFileSize = getIntent().getLongExtra("operation_type_big_file_clean_size", 0);

        // The order matters. resultView must exist before showFullScreenImg calls setText on it.
        // That call hides contentView, and addComplexFragment then shows it again with the
        // animation fragment on top.
        initResultView();
        showFullScreenImg("");

        addComplexFragment();

        // The float size is taken as gigabytes: 1.5 becomes 1.5 × 1024³ = 1,610,612,736 bytes
        // returned to the caller. The big-file flow (2206) returns bigFileSize; an integer-only
        // size leaves cleanBytes at 0.
        if (deepCleanSizeFloat != 0) {

            cleanBytes = (long) (deepCleanSizeFloat * 1024 * 1024 * 1024);

        } else if (operationType == 2206) {
            cleanBytes = bigFileSize;
        }


    }

    @Override
    public IAdElementFullScreenImg getAdFullScreenImg() {
        return mAdElementFullScreenImg;
    }

    @Override
    public FrameLayout getSplashLayout() {
        return mSplashLayoutAd;
    }

    /**
     * Logs a statistics event per type. Types 2201 to 2203 also post a BusEvent. It then shows the
     * result fragment and stops the animations. cancelInterval runs after showFullScreenImg has
     * hidden contentView, so it only cancels if something made the container visible again.
     */
    @Override
    public void onAdFinished() {
        switch (operationType) {

            case 2201:
                CleanStatistics.onEvent(this, 102002);
                TimingAdManager.getInstance().post(new BusEvent(1102));
                break;
            case 2202:
                CleanStatistics.onEvent(this, 103002);
                TimingAdManager.getInstance().post(new BusEvent(1109));
                break;
            case 2203:
                CleanStatistics.onEvent(this, 104002);
                TimingAdManager.getInstance().post(new BusEvent(1108));
                break;

            case 2204:
                CleanStatistics.onEvent(this, 194002);
                break;

            case 2205:
                CleanStatistics.onEvent(this, 102007);
                break;

            case 2206:
                CleanStatistics.onEvent(this, 192003);
                break;
        }

        showFullScreenImg(pendingAdPosition);
        cancelInterval();
    }

    /**
     * Has no logic of its own and simply takes the same path as onAdFinished.
     */
    public void destroyImgAd() {
        onAdFinished();
    }

    @Override
    public void finish() {
        // CleanTaskManager is told after super.finish returns, so every finish path, including the
        // back-press path, removes this entry.
        super.finish();
        CleanTaskManager.getInstance().remove(TAG9);
    }

    /**
     * 点击返回按钮的时候触发
     */
    @Override
    public void onAdResult(boolean loadAd) {
        // While the result fragment's news ad is not ready, a back press opens that ad and leaves
        // the screen open. The statistics and the result are only written on a later call.
        if (resultView != null && !resultView.isNewsReady()) {

            resultView.openNewsAd();
            return;
        }
        switch (operationType) {
            case 2201:
                CleanStatistics.onEvent(this, 102004);
                break;
            case 2202:
                CleanStatistics.onEvent(this, 103005);
                break;
            case 2203:
                CleanStatistics.onEvent(this, 104004);
                break;

            case 2204:
                CleanStatistics.onEvent(this, 194003);
                break;

            case 2205:
                CleanStatistics.onEvent(this, 102012);
                break;

            case 2206:
                CleanStatistics.onEvent(this, 192004);
                break;
        }
        // The result is set before finish so that the caller receives cleanBytes and the loadAd
        // flag.
        finishWithResult(cleanBytes, loadAd);
        finish();
    }

    public void showFullScreenImg(String ad) {
        // Hiding contentView switches the screen into the result phase. After this, onBackPressed
        // takes the onAdResult branch.
        contentView.setVisibility(View.GONE);
        String text = buildResultText(operationType, bestState, ad);
        resultView.setText(text);

        switchFragment(R.id.fl_complex_result, complexFragment, resultView, ResultFragment.TAG);
    }

    /**
     * 点击返回健的时候
     */
    @Override
    public void onBackPressed() {
        // The host class gets the first chance to consume the back press.
        if (interceptBackPressed())
            return;

        if (null != complexFragment && contentView.getVisibility() == View.VISIBLE) {

            // When cancelAnimations returns false, the back press is swallowed and the screen
            // stays open.
            if (!complexFragment.cancelAnimations()) {
                return;
            }
            //点击返回的时候直接走这个方法
            finishWithResult(cleanBytes, false);
            // The result was already set above with no interstitial ad. The screen only closes
            // when the news ad is ready, and otherwise the news ad opens.
            if (resultView != null && !resultView.isNewsReady()) {
                resultView.openNewsAd();
            } else {
                finish();
            }

        } else {
            // In the result phase, an interstitial ad is requested only when the loading flag from
            // the intent was false.
            onAdResult(!isLoading);
        }
    }

}
