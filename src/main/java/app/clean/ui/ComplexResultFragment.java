/*
 * Shows the animated progress and result screen for one of several cleaning operations chosen by
 * the fragment's arguments. initData reads the arguments first. configureByType then sets the
 * header title, the Lottie asset paths, the hint text and the percent for that operation. Finally
 * one of three pages is shown: the clean result page in best state, the deep-clean page while
 * loading, and otherwise the scan page. Each page starts a Lottie animation with a listener object
 * built on this fragment, and the public static methods at the bottom expose its fields and
 * private steps by fragment argument. Starting any animation clears isBackAllowed, and a header
 * close is then refused with a toast.
 */
package app.clean.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.ComplexResultPresenter;
import com.quatano.floatwindow.ComplexResultView;
import com.quatano.floatwindow.RandomUtil;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;

public class ComplexResultFragment extends BaseMvpFragment<ComplexResultPresenter,
        ComplexResultView> implements ComplexResultView, View.OnClickListener {

    public static final String TAG = ComplexResultFragment.class.getSimpleName();

    /**
     * Operation codes expected in the "operation_type" argument. A missing argument gives 0, which
     * matches no case, so configureByType leaves the title, the asset paths and percent unset.
     */
    public static final int TYPE_SPEED = 2201;
    public static final int TYPE_BATTERY = 2202;
    public static final int TYPE_COOLING = 2203;
    public static final int TYPE_DEEP_CLEAN = 2204;
    public static final int TYPE_POWERFUL_ACCELERATION = 2205;
    public static final int TYPE_BIG_FILE = 2206;

    /**
     * Bundle keys read by initData: the float key fills rubbishSize, KEY_IS_LOADING selects the
     * deep-clean page, and KEY_POWERFUL_ACCELERATION_SIZE fills accelerationSize. The other
     * arguments are read by literal keys.
     */
    public final static String KEY_DEEP_CLEAN_RUBBISH_SIZE_FLOAT = "deep_clean_rubbish_size_float";
    public final static String KEY_DEEP_CLEAN_RUBBISH_SIZE = "deep_clean_rubbish_size";
    public final static String KEY_IS_LOADING = "operation_type_is_loading_key";
    public final static String KEY_POWERFUL_ACCELERATION_SIZE = "powerful_acceleration_size";

    @BindView(R.id.header_complex)
    public HeaderView headerView;
    @BindView(R.id.fr_clean)
    public FrameLayout mCleanLayout;
    @BindView(R.id.lav_complex_text)
    public TextView mCleanText;
    @BindView(R.id.lav_complex_clean)
    public LottieAnimationView lavMemoryClean;
    @BindView(R.id.fr_scan)
    public FrameLayout mScanLayout;
    @BindView(R.id.lav_complex_scan)
    public LottieAnimationView lavScan;
    /**
     * When true, initData skips the scan and goes straight to the clean page with the
     * continuous-cleaning animation.
     */
    public boolean isBestState = false;
    public int operationType;
    public boolean isLoading;
    /**
     * Target percent for TYPE_SPEED. It falls back to RandomUtil.randomInt(65, 75) only when
     * arguments exist but lack the key, and it stays 0 when there are no arguments at all.
     */
    public int memorySize;
    @BindView(R.id.lav_complex_clean_stars)
    public LottieAnimationView lavMemoryCleanStars;
    /**
     * Cleared by every play method; while it is false, cancelAnimations shows a toast and refuses
     * to let the page close.
     */
    public boolean isBackAllowed = true;
    @BindView(R.id.tv_rise_num)
    public RiseNumberTextView mRiseNumView;
    @BindView(R.id.tv_percent_sign)
    public TextView mPercentSignView;
    @BindView(R.id.tv_type_hint)
    public TextView mTypeHintView;
    @BindView(R.id.img_bottom_bg)
    public ImageView mBottomImageView;
    /**
     * Asset path and image folder for the first animation, played by the scan view or the
     * deep-clean view; only configureByType sets them.
     */
    public String animationPath;

    /**
     * Asset path and image folder for the clean result animation; best state overwrites both after
     * configureByType has run.
     */
    public String resultAnimationPath;
    public String animationImagesFolder;
    public String resultImagesFolder;
    /**
     * True between onPause and onResume; listeners read it through isFragmentPaused or isPaused.
     */
    public boolean isPaused = false;
    @BindView(R.id.fr_deep_clean)
    public FrameLayout mDeepCleanLayout;
    @BindView(R.id.lav_complex_deep_clean)
    public LottieAnimationView lavDeepClean;
    @BindView(R.id.rt_deep_clean)
    public RiseNumberTextView mDeepCleanRt;
    @BindView(R.id.tv_deep_clean)
    public TextView mDeepCleanTv;
    @BindView(R.id.tv_deep_clean_unit)
    public TextView mDeepCleanUnittv;
    /**
     * Deep-clean total read as a float, defaulting to 0; at 0, riseDeepCleanRubbish does not
     * animate.
     */
    public float rubbishSize;
    @BindView(R.id.ll_scan_desc)
    public LinearLayout mScanDescLayout;
    public long bigFileCleanSize;
    public int accelerationSize;
    /**
     * Target for the rise counter. It is memorySize for TYPE_SPEED, a RandomUtil.randomInt(25, 50)
     * value for battery and cooling, and 0 for every other type.
     */
    public int percent;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_complex;
    }

    @Override
    public void initData() {
        // Without arguments every field keeps its default, so operationType is 0, configureByType
        // does nothing, and the scan page is shown.
        Bundle data = getArguments();
        if (data != null) {
            isBestState = data.getBoolean("IS_BEST_STATE", false);
            operationType = data.getInt("operation_type", 0);
            memorySize = data.getInt("operation_type_memory_size",
                    RandomUtil.randomInt(65, 75));
            isLoading = data.getBoolean(KEY_IS_LOADING, false);
            rubbishSize = data.getFloat(KEY_DEEP_CLEAN_RUBBISH_SIZE_FLOAT, 0);
            bigFileCleanSize = data.getLong("operation_type_big_file_clean_size", 0);
            accelerationSize = data.getInt(KEY_POWERFUL_ACCELERATION_SIZE, 0);
        }
        // Must run after the arguments are read, because TYPE_SPEED copies memorySize into
        // percent. It also writes to bound views, so view binding must already be done.
        configureByType(operationType);

        // Only a CleanHostActivity host that is not finishing is asked to reset its ad.
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof CleanHostActivity) {
            ((CleanHostActivity) getActivity()).resetAdIfNeeded();
        }

        // The counter starts at zero before any rise animation runs.
        mRiseNumView.setText("0");
        if (isBestState) {
            mScanLayout.setVisibility(View.GONE);
            // These lines overwrite the result paths set by configureByType, so they must stay
            // after that call for the continuous-cleaning animation to play.
            resultAnimationPath = "continuous_cleaning/data.json";
            resultImagesFolder = "continuous_cleaning/images";
            showCleanPage();
        } else if (isLoading) {
            showDeepCleanPage();
        } else {
            showScanPage();
        }
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.complex_layout).setOnClickListener(this);
    }

    @Override
    public ComplexResultPresenter createPresenter() {
        return new ComplexResultPresenter(this);
    }

    /**
     * Every case passes this fragment with the header title, uses the shared process_result result
     * animation, and sets a type-specific first animation. Deep clean, acceleration and big file
     * leave percent, the hint text and the percent sign untouched.
     */
    private void configureByType(int type) {
        switch (type) {
            case TYPE_SPEED:
                headerView.setTitle(R.string.home_fun_speed, this);
                resultAnimationPath = "process_result/data.json";
                resultImagesFolder = "process_result/images";
                // Only the speed scan animation is cropped to fill its view.
                lavScan.setScaleType(ImageView.ScaleType.CENTER_CROP);
                animationPath = "speeded/data.json";
                animationImagesFolder = "speeded/images";
                mPercentSignView.setVisibility(View.VISIBLE);
                mTypeHintView.setText(getResources().getString(R.string.result_memory_footprint));
                percent = memorySize;
                break;
            case TYPE_BATTERY:
                headerView.setTitle(R.string.header_title_battery, this);
                resultAnimationPath = "process_result/data.json";
                resultImagesFolder = "process_result/images";
                animationPath = "powersaving/data.json";
                animationImagesFolder = "powersaving/images";
                // INVISIBLE hides the percent sign but keeps its space in the layout, unlike GONE.
                mPercentSignView.setVisibility(View.INVISIBLE);
                mTypeHintView.setText(getResources().getString(R.string.result_power_hungry_applications));

                percent = RandomUtil.randomInt(25, 50);
                break;
            case TYPE_COOLING:
                headerView.setTitle(R.string.header_title_cup_cooler, this);
                resultAnimationPath = "process_result/data.json";
                resultImagesFolder = "process_result/images";
                animationPath = "cooling/data.json";
                animationImagesFolder = "cooling/images";
                mPercentSignView.setVisibility(View.INVISIBLE);
                mTypeHintView.setText(getResources().getString(R.string.result_fever_problem));
                // The bottom image is shown only for cooling.
                mBottomImageView.setVisibility(View.VISIBLE);

                percent = RandomUtil.randomInt(25, 50);
                break;
            case TYPE_DEEP_CLEAN:
                headerView.setTitle(R.string.clean_deep_qq, this);
                resultAnimationPath = "process_result/data.json";
                resultImagesFolder = "process_result/images";
                animationPath = "deep_clean/data.json";
                animationImagesFolder = "deep_clean/images";
                break;
            case TYPE_POWERFUL_ACCELERATION:
                headerView.setTitle(R.string.powerful_acceleration, this);
                resultAnimationPath = "process_result/data.json";
                resultImagesFolder = "process_result/images";
                animationPath = "powerful_acceleration/data.json";
                animationImagesFolder = "powerful_acceleration/images";
                break;
            case TYPE_BIG_FILE:
                headerView.setTitle(R.string.header_big_file, this);
                resultAnimationPath = "process_result/data.json";
                resultImagesFolder = "process_result/images";
                animationPath = "garbale/data.json";
                animationImagesFolder = "garbale/images/";
                break;
            default:
                break;
        }
    }

    private void playMemoryCleanAnimation() {
        // The result animation gets a ResultAnimatorListener built on this fragment.
        lavMemoryClean.setAnimation(resultAnimationPath);
        lavMemoryClean.setImageAssetsFolder(resultImagesFolder);
        lavMemoryClean.addAnimatorListener(new ResultAnimatorListener(this));
        lavMemoryClean.playAnimation();
        // From here on, closing is refused until isBackAllowed becomes true again.
        isBackAllowed = false;
    }

    private void playScanAnimation() {
        lavScan.setAnimation(animationPath);
        lavScan.setImageAssetsFolder(animationImagesFolder);
        lavScan.addAnimatorListener(new RiseNumberAnimatorListener(this));
        lavScan.playAnimation();
        isBackAllowed = false;
    }

    private void playDeepCleanAnimation() {
        lavDeepClean.setAnimation(animationPath);
        lavDeepClean.setImageAssetsFolder(animationImagesFolder);
        lavDeepClean.addAnimatorListener(new DeepCleanAnimatorListener(this));
        lavDeepClean.playAnimation();
        isBackAllowed = false;
    }

    private void showCleanPage() {
        mCleanLayout.setVisibility(View.VISIBLE);
        // CleanTextVisibilityTask runs on the main thread 1500 ms after the clean layout appears,
        // while the result animation is already playing.
        new Handler(Looper.getMainLooper()).postDelayed(new CleanTextVisibilityTask(this), 1500);
        // The scan layout is hidden here too, because startCleanPage can switch to this page from
        // the scan page.
        mScanLayout.setVisibility(View.GONE);
        playMemoryCleanAnimation();
    }

    private void showScanPage() {
        mScanLayout.setVisibility(View.VISIBLE);
        // Big-file scans hide the scan description block.
        if (operationType == TYPE_BIG_FILE) {
            mScanDescLayout.setVisibility(View.GONE);
        }
        playScanAnimation();
    }

    private void showDeepCleanPage() {
        mDeepCleanLayout.setVisibility(View.VISIBLE);
        // Deep clean shows an 80-size number with a 28-size GB unit and no caption; other types
        // keep the layout's defaults.
        if (operationType == TYPE_DEEP_CLEAN) {
            mDeepCleanRt.setTextSize(80f);
            mDeepCleanTv.setVisibility(View.GONE);
            mDeepCleanUnittv.setTextSize(28f);
            mDeepCleanUnittv.setText("GB");
        }
        playDeepCleanAnimation();
    }

    private void riseDeepCleanRubbish(float result) {
        // A zero total skips the animation and leaves the number view unchanged.
        if (result == 0)
            return;
        // Counts from 0 to the total over 3200 ms with RiseNumberListenerOne; for example, 2.5
        // animates from 0.0 to 2.5.
        mDeepCleanRt.animateTo(0.0F, result, 3200L, new RiseNumberListenerOne(this));
    }

    private void riseDeepCleanNumber(int result) {
        // Same zero guard for the integer variant, which uses RiseNumberListenerTwo.
        if (result == 0)
            return;
        mDeepCleanRt.animateTo(0, result, 3200, new RiseNumberListenerTwo(this));
    }

    private void riseMemoryNumber(int beginNumber, int result) {
        // Only a target below the start is skipped; equal values still animate. For example, begin
        // 70 with result 30 returns, while begin 0 with result 70 counts up over 4300 ms.
        if (result < beginNumber) {
            return;
        }
        mRiseNumView.animateTo(beginNumber, result, 4300, new RiseNumberListenerThree(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the header_left and header_title ids close the page. Other ids, including
        // complex_layout registered in initView, fall through.
        if (id == R.id.header_left || id == R.id.header_title) {
            closePage();
        }
    }

    private void closePage() {
        // The activity finishes only if cancelAnimations returns true.
        if (!cancelAnimations())
            return;
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Returns whether the page may close. When it returns true, it also stops the memory-clean and
     * stars animations if they are still running. The null checks cover calls made after the
     * bindings were cleared.
     */
    public boolean cancelAnimations() {
        if (!isBackAllowed) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (lavMemoryClean != null && lavMemoryClean.isAnimating()) {
            lavMemoryClean.cancelAnimation();
        }
        if (lavMemoryCleanStars != null && lavMemoryCleanStars.isAnimating()) {
            lavMemoryCleanStars.cancelAnimation();
        }
        return true;
    }

    @Override
    public void onResume() {
        isPaused = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        isPaused = true;
        super.onPause();
    }

    /**
     * Presenter percent and size updates are ignored; the displayed numbers change only through
     * setText and the rise animations.
     */
    @Override
    public void onPercentChanged(int num) {

    }

    @Override
    public void onSizeChanged(long size) {

    }

    // Accessors used by the animation listeners
    public static int getOperationType(ComplexResultFragment fragment) {
        // Each static method takes the fragment explicitly, so an object holding only the fragment
        // can reach its private state and steps.
        return fragment.operationType;
    }

    public static float getRubbishSize(ComplexResultFragment fragment) {
        return fragment.rubbishSize;
    }

    public static int getAccelerationSize(ComplexResultFragment fragment) {
        return fragment.accelerationSize;
    }

    public static void startCleanPage(ComplexResultFragment fragment) {
        // Runs the private showCleanPage, which hides the scan layout and starts the result
        // animation.
        fragment.showCleanPage();
    }

    public static boolean isInBestState(ComplexResultFragment fragment) {
        return fragment.isBestState;
    }

    public static boolean isFragmentPaused(ComplexResultFragment fragment) {
        return fragment.isPaused;
    }

    public static long getBigFileCleanSize(ComplexResultFragment fragment) {
        return fragment.bigFileCleanSize;
    }

    public static int getPercent(ComplexResultFragment fragment) {
        return fragment.percent;
    }

    public static void startMemoryRise(ComplexResultFragment fragment, int beginNumber, int result) {
        // Forwards to riseMemoryNumber, so its guard that the result must not be below the start
        // still applies.
        fragment.riseMemoryNumber(beginNumber, result);
    }

    public static void startDeepCleanRubbishRise(ComplexResultFragment fragment, float result) {
        fragment.riseDeepCleanRubbish(result);
    }

    public static void startDeepCleanNumberRise(ComplexResultFragment fragment, int result) {
        fragment.riseDeepCleanNumber(result);
    }

    // Names the animation listeners call these steps by.
    public static void triggerCleanPage(ComplexResultFragment fragment) {
        // This method and the three below only delegate to the methods above them, so each pair of
        // names behaves the same.
        startCleanPage(fragment);
    }

    public static boolean isBestState(ComplexResultFragment fragment) {
        return isInBestState(fragment);
    }

    public static boolean isPaused(ComplexResultFragment fragment) {
        return isFragmentPaused(fragment);
    }

    public static void triggerRiseMemory(ComplexResultFragment fragment, int beginNumber, int result) {
        startMemoryRise(fragment, beginNumber, result);
    }
}
