/*
 * Runs the network-boost screen: it measures the current speed, generates a random added-speed
 * figure, and plays a scan animation followed by a boost animation while cycling status lines.
 * initView chooses between continuous mode (a recent boost exists, so the boost animation and
 * best-speed text show at once) and a normal run. initData then fills the speed views and starts
 * the text handler. The listeners and handler in this package read the public view fields and the
 * destroyed, paused, continuous and descIndex fields directly. The hosting activity calls
 * getSpeedText, getSpeedValue and canExit to build its result text and to gate the back button.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.NetSpeedUtils;
import com.quatano.floatwindow.NetworkBoostPresenter;
import com.quatano.floatwindow.NetworkBoostView;
import com.tortelio.clean.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NetworkBoostFragment extends BaseMvpFragment<NetworkBoostPresenter, NetworkBoostView> implements NetworkBoostView {

    @BindView(R.id.lav_network_boost_anim)
    public LottieAnimationView mScanAnim;
    @BindView(R.id.lav_network_result_anim)
    public LottieAnimationView mBoostdAnim;
    @BindView(R.id.anim_text1)
    public View mAnimText1;
    @BindView(R.id.anim_text2)
    public View mAnimText2;
    @BindView(R.id.best_text)
    public TextView mBestText;
    @BindView(R.id.cur_speed_text)
    public TextView mCurSpeedText;
    @BindView(R.id.speed_unit)
    public TextView mSpeedUnit;
    @BindView(R.id.optimize_size_text)
    public TextView mOptimizeSize;
    @BindView(R.id.optimize_size)
    public TextView mOptimize;
    @BindView(R.id.cur_speed)
    public TextView mCurSpeed;
    @BindView(R.id.cur_speed_unit)
    public TextView mCurUnit;
    @BindView(R.id.optimize_desc1)
    public TextView mOptimizeDesc1;
    @BindView(R.id.optimize_desc2)
    public TextView mOptimizeDesc2;
    @BindView(R.id.view_layout)
    public RelativeLayout mLayout;

    /**
     * Random speed gain added on top of the measured speed. When the unit is KB/s it is added
     * directly for display; for other units only speedValue / 1024 is added.
     */
    public float speedValue;
    public NetSpeedUtils.SpeedInfo speedInfo;

    /**
     * Stays true until initData has run; canExit lets the user leave only while it is true.
     */
    public boolean firstRun = true;

    /**
     * Index of the next network_optimize_text entry. initData shows entry 0, and the text handler
     * advances the index each second until the array is used up.
     */
    public int descIndex = 0;
    /**
     * Bound to the main looper so delayed description updates run on the UI thread.
     */
    public Handler textHandler = new NetworkBoostTextHandler(this, Looper.getMainLooper());

    /**
     * Set in onDestroy; updateDescText and the animation listeners check it so late callbacks
     * leave the torn-down view alone.
     */
    public boolean destroyed = false;
    /**
     * True when prefs report a recent boost. It selects the continuous animation assets, skips
     * initData's speed setup and stops BoostAnimListener from marking the boost again.
     */
    public boolean continuous = false;
    public boolean paused = false;
    /**
     * Concatenates value and unit, for example 12.5 and "KB/s" give "12.5KB/s". It stays empty in
     * continuous mode and before initData, because speedInfo is only set there.
     */
    public String getSpeedText() {
        if (speedInfo != null) {
            return speedInfo.getValue() + speedInfo.getUnit();
        }
        return "";
    }

    public float getSpeedValue() {
        return speedValue;
    }

    /**
     * Called on back press. Once initData has run it shows a tip and refuses; before that it
     * cancels a running boost animation and allows leaving.
     */
    public boolean canExit() {
        if (!firstRun) {
            Toast.makeText(getContext(), R.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mBoostdAnim != null && mBoostdAnim.isAnimating()) {
            mBoostdAnim.cancelAnimation();
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_network_boost;
    }

    @Override
    public NetworkBoostPresenter createPresenter() {
        return new NetworkBoostPresenter(this);
    }

    @Override
    public void initView(View parentView) {
        mLayout.setOnClickListener(new NetworkBoostClickListener(this));
        if (getActivity() != null && !getActivity().isFinishing()) {

            if (getActivity() instanceof BaseAdActivity) {
                ((BaseAdActivity) getActivity()).resetAdIfNeeded();
            }
        }

        // Must be read before setupBoostAnim, which picks its assets from this flag.
        continuous = AdLoader.getInstance(getActivity()).getPrefs().isBoostedRecently();
        setupScanAnim();
        setupBoostAnim();

        if (continuous) {
            showBoostedState();
        } else {
            showScanState();
        }
    }

    @Override
    public void initData() {
        // In continuous mode no speed is measured, so speedInfo stays null.
        if (!continuous) {
            String[] array = getResources().getStringArray(R.array.network_optimize_text);
            List<String> texts = new ArrayList<>();
            for (String text : array) {
                texts.add(text);
            }

            mAnimText1.setVisibility(View.VISIBLE);
            mAnimText2.setVisibility(View.GONE);
            speedInfo = NetSpeedUtils.getNetSpeed(getActivity());
            // A zero measured speed hides the boost animation and skips the gain, the figures and
            // the text cycle, leaving speedValue at 0.
            if (speedInfo.getValue() == 0F) {
                mBoostdAnim.setVisibility(View.GONE);
            } else {
                if (speedInfo.getUnit().equals("KB/s")) {
                    // Gain is nextInt(90) + 10 plus a one-decimal fraction, formatted with US
                    // symbols so parseFloat always sees a dot. Example: nextInt 42 and nextFloat
                    // 0.37 give 42 + 10 + 0.4 = 52.4, and a measured 20.0 then shows as 72.4.
                    speedValue = new Random().nextInt(90) + 10 + Float.parseFloat(new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(new Random().nextFloat()));
                    mCurSpeedText.setText(String.format("%.1f", speedInfo.getValue() + speedValue));
                } else {
                    // For units other than KB/s the gain is nextInt(800) + 50 plus a tenth, and
                    // only gain / 1024 joins the shown total. Example: a gain of 512.0 adds 0.5 to
                    // the measured value.
                    speedValue = new Random().nextInt(800) + 50 + Float.parseFloat(new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(new Random().nextFloat()));
                    mCurSpeedText.setText(String.format("%.1f", speedInfo.getValue() + speedValue / 1024));
                }

                mCurSpeed.setText(String.valueOf(speedInfo.getValue()));
                mCurUnit.setText(speedInfo.getUnit());
                mSpeedUnit.setText(speedInfo.getUnit());
                mOptimizeSize.setText(String.valueOf(speedValue));
                // The gain is shown as stored, for example "+52.4".
                mOptimize.setText("+" + speedValue);
                // Entry 0 is shown here, and descIndex moves to 1 so the first handler message,
                // 800 ms later, continues with entry 1.
                mOptimizeDesc1.setText(getResources().getStringArray(R.array.network_optimize_text)[descIndex]);
                descIndex += 1;
                textHandler.sendEmptyMessageDelayed(0, 800);
            }
        }

        // From here canExit refuses to leave, in continuous mode and after a zero speed as well.
        firstRun = false;
    }


    private void setupScanAnim() {
        mScanAnim.setAnimation("net_anim1/data.json");
        mScanAnim.setImageAssetsFolder("net_anim1/images/");
        // ScanAnimListener2 starts the boost animation when the scan ends, so a normal run plays
        // the two back to back.
        mScanAnim.addAnimatorListener(new ScanAnimListener2(this));
    }

    private void setupBoostAnim() {
        // Continuous mode uses a different Lottie composition and image folder.
        String json = continuous ? "continuous_cleaning/data.json" : "net_anim2/data.json";
        mBoostdAnim.setAnimation(json);
        String assetFolder = continuous ? "continuous_cleaning/images" : "net_anim2/images/";
        mBoostdAnim.setImageAssetsFolder(assetFolder);
        mBoostdAnim.addAnimatorListener(new BoostAnimListener(this));
    }

    /**
     * Used after a recent boost: the scan is skipped, the boost animation plays at once, and the
     * best-speed text replaces both animated texts.
     */
    private void showBoostedState() {
        mScanAnim.setVisibility(View.GONE);
        mBoostdAnim.setVisibility(View.VISIBLE);
        mBoostdAnim.playAnimation();

        mAnimText1.setVisibility(View.GONE);
        mAnimText2.setVisibility(View.GONE);
        mBestText.setVisibility(View.VISIBLE);
    }

    /**
     * A normal run starts with the scan only; ScanAnimListener2 reveals the boost view later.
     */
    private void showScanState() {
        mBoostdAnim.setVisibility(View.GONE);
        mScanAnim.playAnimation();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Read through isPaused for the statistics event sent when the boost animation ends.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * These static bridges let the listener and handler classes reach the private updateDescText
     * and the state flags.
     */
    public static void showDescText(final NetworkBoostFragment fragment, String optimizeDesc) {
        fragment.updateDescText(optimizeDesc);
    }

    public static boolean isDestroyed(NetworkBoostFragment fragment) {
        return fragment.destroyed;
    }

    public static boolean isPaused(NetworkBoostFragment fragment) {
        return fragment.paused;
    }

    /**
     * Alternates between the two description TextViews. The hidden one gets the new text, the
     * other is hidden, and a one-shot listener makes the new one visible after mLayout's layout
     * transition ends. Requires mLayout to have a LayoutTransition.
     */
    private void updateDescText(String optimizeDesc) {
        if (destroyed) {
            return;
        }
        // Example: while desc1 is showing, the next text goes to desc2 and desc1 is hidden; the
        // call after that swaps back to desc1.
        if (mOptimizeDesc1.getVisibility() == View.GONE) {
            mOptimizeDesc1.setText(optimizeDesc);
            mOptimizeDesc2.setVisibility(View.GONE);
            mLayout.getLayoutTransition().addTransitionListener(new DescOneTransitionListener(this));
        } else {
            mOptimizeDesc2.setText(optimizeDesc);
            mOptimizeDesc1.setVisibility(View.GONE);
            mLayout.getLayoutTransition().addTransitionListener(new DescTwoTransitionListener(this));
        }
    }
}
