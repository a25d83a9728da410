/*
 * Runs the network optimisation page. initView chooses Lottie assets and listeners and plays the
 * first animation. startOptimize either jumps to the second animation in continuous-clean mode, or
 * reads the current speed, adds a random boost, fills the speed labels and posts a delayed message
 * to a main-looper Handler. updateDescText alternates new description text between two TextViews,
 * and OptimizeDesc1Listener or OptimizeDesc2Listener reveals each one when mLayout's layout
 * transition ends. The destroyed flag, set in onDestroyView, stops text updates once the view is
 * gone.
 */
package app.clean.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AdLoader;
import com.quatano.floatwindow.BaseOptimizeFragment;
import com.quatano.floatwindow.BasePresenter;
import com.quatano.floatwindow.NetSpeedUtil;
import com.tortelio.clean.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NetworkOptimizeFragment extends BaseOptimizeFragment {

    @BindView(R.id.first_anim)
    public LottieAnimationView mFirstAnim;

    @BindView(R.id.second_anim)
    public LottieAnimationView mSecondAnim;

    @BindView(R.id.anim_text1)
    public View mAnimText1;

    @BindView(R.id.anim_text2)
    public View mAnimText2;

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

    @BindView(R.id.best_text)
    public TextView mBestText;

    /**
     * Next entry of R.array.network_optimize_text to show; startOptimize shows entry 0 and moves
     * this to 1 before posting the first message.
     */
    public int textIndex = 0;

    public boolean destroyed = false;

    /**
     * Uses the main looper, so its messages are handled on the UI thread where views may be
     * touched.
     */
    public Handler handler = new PageTextHandler(this, Looper.getMainLooper());

    /**
     * Null until the non-continuous path of startOptimize sets it, so getSpeedText returns ""
     * before then.
     */
    public NetSpeedUtil.Speed speedResult;

    public float speedValue;

    // 供页面的 Handler 与动画监听调用
    public static void showDescText(NetworkOptimizeFragment fragment, String text) {
        fragment.updateDescText(text);
    }

    public static boolean isContinuousClean(NetworkOptimizeFragment fragment) {
        return fragment.continuousClean;
    }

    public static void notifyOptimizeEnd(NetworkOptimizeFragment fragment) {
        fragment.onOptimizeEnd();
    }

    public static boolean isViewDestroyed(NetworkOptimizeFragment fragment) {
        return fragment.destroyed;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public String getSpeedText() {
        if (speedResult != null) {
            return speedResult.getValue() + speedResult.getUnit();
        }
        return "";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_network_optimization;
    }

    @Override
    public void startOptimize() {
        // Continuous-clean mode skips the speed reading: the first animation is cancelled and
        // hidden, the second (the continuous_cleaning asset chosen in initView) plays, and only
        // the best-result text is shown.
        if (continuousClean) {
            mFirstAnim.cancelAnimation();
            mFirstAnim.setVisibility(View.GONE);
            mSecondAnim.setVisibility(View.VISIBLE);
            mSecondAnim.playAnimation();
            mAnimText1.setVisibility(View.GONE);
            mAnimText2.setVisibility(View.GONE);
            mBestText.setVisibility(View.VISIBLE);
        } else {
            String[] stringArray = getResources().getStringArray(R.array.network_optimize_text);
            List<String> texts = new ArrayList<>();
            for (String str : stringArray) {
                texts.add(str);
            }
            mAnimText1.setVisibility(View.VISIBLE);
            mAnimText2.setVisibility(View.GONE);
            speedResult = NetSpeedUtil.getSpeed(getActivity());
            // A zero reading skips the boost and all labels and goes straight to showResult(true).
            if (speedResult.getValue() == 0) {
                mFirstAnim.setVisibility(View.GONE);
                showResult(true);
            } else {
                if (speedResult.getUnit().equals("KB/s")) {
                    // nextInt(90)+10 gives 10 to 99, plus a random fraction rounded to one
                    // decimal. For example, 42 plus 0.37 formatted as "0.4" gives 42.4, and a 3
                    // KB/s reading then shows 45.4. Locale.US keeps the separator a dot so that
                    // Float.parseFloat can read the formatted text.
                    speedValue = new Random().nextInt(90) + 10 + (Float.parseFloat(new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(new Random().nextFloat())));
                    mCurSpeedText.setText(String.format("%.1f", speedResult.getValue() + speedValue));
                } else {
                    // For any other unit the boost is 50 to 849 plus a one-decimal fraction, and
                    // it is divided by 1024 before being added: for example, 512.0 / 1024 = 0.5,
                    // so a reading of 2 shows 2.5.
                    speedValue = new Random().nextInt(800) + 50 + (Float.parseFloat(new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(new Random().nextFloat())));
                    mCurSpeedText.setText(String.format("%.1f", speedResult.getValue() + (float) (speedValue) / 1024));
                }
                mCurSpeed.setText(String.valueOf(speedResult.getValue()));
                mCurUnit.setText(speedResult.getUnit());
                mSpeedUnit.setText(speedResult.getUnit());
                mOptimizeSize.setText(String.valueOf(speedValue));
                mOptimize.setText("+" + speedValue);
                mOptimizeDesc1.setText(getResources().getStringArray(R.array.network_optimize_text)[textIndex]);
                textIndex++;
                handler.sendEmptyMessageDelayed(0, 800);
            }
        }
    }

    // 两行描述文字交替显示新文字
    private void updateDescText(String text) {
        if (destroyed) {
            return;
        }
        // Whichever TextView is hidden receives the new text and the visible one is hidden. The
        // receiving view becomes visible only in its listener's endTransition, so the swap follows
        // mLayout's LayoutTransition. Each listener removes itself after one use, so listeners do
        // not pile up across calls.
        if (mOptimizeDesc1.getVisibility() == View.GONE) {
            mOptimizeDesc1.setText(text);
            mOptimizeDesc2.setVisibility(View.GONE);
            mLayout.getLayoutTransition().addTransitionListener(new OptimizeDesc1Listener(this));
        } else {
            mOptimizeDesc2.setText(text);
            mOptimizeDesc1.setVisibility(View.GONE);
            mLayout.getLayoutTransition().addTransitionListener(new OptimizeDesc2Listener(this));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // continuousClean must be read before the second animation's assets are chosen below, and
        // startOptimize later branches on the same flag.
        continuousClean = AdLoader.getInstance(getActivity()).getConfig().isContinuousClean();
        mFirstAnim.setAnimation("net_anim1/data.json");
        mFirstAnim.setImageAssetsFolder("net_anim1/images/");
        mFirstAnim.addAnimatorListener(new PageScanAnimListener(this));

        mSecondAnim.setAnimation(continuousClean ? "continuous_cleaning/data.json" : "net_anim2/data.json");
        mSecondAnim.setImageAssetsFolder(continuousClean ? "continuous_cleaning/images" : "net_anim2/images/");
        mSecondAnim.addAnimatorListener(new PageBoostAnimListener(this));
        mSecondAnim.setVisibility(View.GONE);

        mFirstAnim.playAnimation();

        afterInitView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets updateDescText ignore Handler messages that are still queued after the view is
        // destroyed.
        this.destroyed = true;
    }

}
