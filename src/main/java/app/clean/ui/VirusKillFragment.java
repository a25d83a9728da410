/*
 * Runs a two-phase virus screen made of Lottie animations and rising counters. initViews loads the
 * animation assets, and onAdClosed starts the scan phase: four looping animations and a count from
 * 1 to 100. The kill phase starts through startKill. It stops the scan animations, swaps the
 * visible layout, and runs a second count next to a 53-step stream that drives the progress bar
 * and its phase text. canExit decides whether canLeave lets the user go. paused follows onPause
 * and onResume and is read through isPaused.
 */
package app.clean.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.RxObservable;
import com.quatano.floatwindow.RxSchedulers;
import com.quatano.floatwindow.VirusKillPresenter;
import com.quatano.floatwindow.VirusKillView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.concurrent.TimeUnit;

public class VirusKillFragment extends BaseMvpFragment<VirusKillPresenter, VirusKillView> implements VirusKillView {
    /**
     * Holds the fully qualified class name, unlike ShortVideoActivity's TAG, which holds the
     * simple name.
     */
    public static final String TAG = VirusKillFragment.class.getName();
    @BindView(R.id.fl_virus_scan)
    public FrameLayout mScanLayout;
    @BindView(R.id.ll_virus_kill)
    public LinearLayout mKillLayout;

    @BindView(R.id.lav_scan)
    public LottieAnimationView mScanlav;
    @BindView(R.id.lav_bottom_1)
    public LottieAnimationView mScanBottomlav1;
    @BindView(R.id.lav_bottom_2)
    public LottieAnimationView mScanBottomlav2;
    @BindView(R.id.lav_bottom_3)
    public LottieAnimationView mScanBottomlav3;
    @BindView(R.id.rntv_scan)
    public RiseNumberTextView mScanRiseNumber;
    @BindView(R.id.lav_virus_kill)
    public LottieAnimationView mKilllav;
    @BindView(R.id.rntv_kill)
    public RiseNumberTextView mKillRiseNumber;
    @BindView(sdk.ak.hm.R.id.progress_horizontal)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_progress_desc)
    public TextView mProgressBarDesc;
    @BindView(R.id.virus_layout)
    public View virusLayout;

    /**
     * True until a phase starts; both phases set it to false, and canLeave returns it.
     */
    public boolean canExit = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_kill;
    }

    @Override
    public void initViews(View view) {
        virusLayout.setOnClickListener(new EmptyClickListener(VirusKillFragment.this));
        // 初始化动画
        setupScanAnimations();
        setupKillAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read through isPaused; it is true between onPause and the next onResume.
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    @Override
    public VirusKillPresenter createPresenter() {
        return new VirusKillPresenter(this);
    }

    public boolean canLeave() {

        // Each refused attempt shows the toast and returns false; when canExit is true it returns
        // true without a toast.
        if (!canExit) {
            // 显示Toast提示，用户无法离开
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;

    }

    @Override
    public void onAdClosed() {
        // 广告关闭后，启动第二个动画
        if (getActivity()!=null&&!getActivity().isFinishing() && getActivity() instanceof CleanHostActivity){
            ((CleanHostActivity)getActivity()).resetAdIfNeeded();
        }
        // Runs even when the guard above fails. The scan count goes from 1 to 100 over 5,000 + 900
        // = 5,900 ms, and ScanNumberListener gets the count's callbacks.
        startScanAnimation();
    }

    // 启动第一个动画
    private void startScanAnimation() {

        // 计数动画开始

        mScanRiseNumber.startRise(1,100, TimeUnit.SECONDS.toMillis(5) + 900, new ScanNumberListener(VirusKillFragment.this));

        // 启动主动画
        mScanlav.playAnimation();

        // 启动子动画
        mScanBottomlav1.playAnimation();
        mScanBottomlav2.playAnimation();
        mScanBottomlav3.playAnimation();

        // 让用户无法离开当前界面
        canExit = false;
    }

    // 停止第一个动画
    private void cancelScanAnimations() {
        // 确保主动画和子动画都被停止
        if (mScanlav != null && mScanlav.isAnimating()) {
            // Only animations that are running are cancelled, and the null checks skip views that
            // have already been unbound.
            mScanlav.cancelAnimation();
        }

        if (mScanBottomlav1 != null && mScanBottomlav1.isAnimating()) {
            mScanBottomlav1.cancelAnimation();
        }

        if (mScanBottomlav2 != null && mScanBottomlav2.isAnimating()) {
            mScanBottomlav2.cancelAnimation();
        }

        if (mScanBottomlav3 != null && mScanBottomlav3.isAnimating()) {
            mScanBottomlav3.cancelAnimation();
        }
    }

    // 启动第二个动画
    public static void startKill(VirusKillFragment fragment) {
        // The private startKillAnimation is reached from other classes only through this static
        // method or the instance startKill below.
        fragment.startKillAnimation();
    }

    /**
     * Set by onPause and onResume.
     */
    public boolean paused = false;

    public static boolean isPaused(VirusKillFragment fragment) {
        return fragment.paused;
    }

    /**
     * The scan loops are set to repeat forever, so they must be cancelled here or they keep
     * running under the hidden scan layout.
     */
    private void startKillAnimation() {

        // 停止第一个动画
        cancelScanAnimations();

        // 切换视图
        mScanLayout.setVisibility(View.GONE);
        mKillLayout.setVisibility(View.VISIBLE);

        // 启动第二个动画
        mKilllav.playAnimation();

        // The kill count runs over 5,000 + 300 = 5,300 ms, the same span as 53 ticks at 100 ms
        // each in the progress stream below.
        mKillRiseNumber.startRise(1,100, TimeUnit.SECONDS.toMillis(5) + 300, new KillNumberListener(VirusKillFragment.this));

        // Emits 1..53 with no delay, 100 ms apart, so the stream spans about 5.3 s; it ends once
        // the fragment's view is destroyed, which unbinds the views.
        RxObservable.intervalRange(1, 53, 0, 100L, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.main())
                .takeWhile((Long aLong) -> mProgressBarDesc != null)
                .doOnNext((Long aLong) -> {
                    // 计算进度
                    int progress = (int) Math.round(aLong * 100.0 / 53d);
                    // 设置进度描述文本
                    if (progress >= 80) {
                        // The phase follows progress = round(tick × 100 / 53). For example, tick 1
                        // gives 2 (phase 1), tick 11 gives round(20.75) = 21 (phase 2), tick 21
                        // gives 40 (phase 3), tick 43 gives 81 (phase 5), and tick 53 gives 100.
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_5));
                    } else if (progress >= 60) {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_4));
                    } else if (progress >= 40) {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_3));
                    } else if (progress >= 20) {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_2));
                    } else {
                        mProgressBarDesc.setText(getResources().getString(R.string.virus_optimize_phase_1));
                    }
                    // 设置内容进度
                    mProgressBar.setProgress(progress);
                })
                .observeOn(RxSchedulers.main())
                .doOnComplete(() -> {
                    // 清理完成。
                })
                .doOnError((Throwable e) -> {
                })
                .observeOn(RxSchedulers.main())
                .subscribe();

        // 让用户无法离开当前界面
        canExit = false;

    }

    // 设置Scan扫描动画数据
    private void setupScanAnimations() {
        // Each animation loads from the named assets folder and repeats without end until it is
        // cancelled.
        mScanlav.setAnimation("virus_scan/data.json");
        mScanlav.setImageAssetsFolder("virus_scan/images/");
        mScanlav.setRepeatCount(LottieDrawable.INFINITE);

        mScanBottomlav1.setAnimation("virus_child_bug/data.json");
        mScanBottomlav1.setImageAssetsFolder("virus_child_bug/images/");
        mScanBottomlav1.setRepeatCount(LottieDrawable.INFINITE);

        mScanBottomlav2.setAnimation("virus_child_privacy/data.json");
        mScanBottomlav2.setImageAssetsFolder("virus_child_privacy/images/");
        mScanBottomlav2.setRepeatCount(LottieDrawable.INFINITE);

        mScanBottomlav3.setAnimation("virus_child_virus/data.json");
        mScanBottomlav3.setImageAssetsFolder("virus_child_virus/images/");
        mScanBottomlav3.setRepeatCount(LottieDrawable.INFINITE);
    }

    // 设置Kill优化动画数据
    private void setupKillAnimation() {
        // The kill animation also repeats without end; the code shown here never cancels it.
        mKilllav.setAnimation("virus_optimize/data.json");
        mKilllav.setImageAssetsFolder("virus_optimize/images/");
        mKilllav.setRepeatCount(LottieDrawable.INFINITE);
    }

    // The number listeners call these steps on the fragment itself.
    public void startKill() {
        // Instance form of the static startKill.
        startKill(this);
    }

    /**
     * Instance form of the static isPaused.
     */
    public boolean isPaused() {
        return isPaused(this);
    }
}
