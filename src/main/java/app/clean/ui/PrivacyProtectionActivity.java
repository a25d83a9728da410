/*
 * Runs a timed reveal of the four area icons on a main-thread handler, then switches the top area
 * to its result state and passes cutNum and cleaned to the result fragment. Whether today is
 * already protected comes from comparing the day stored in prefs with today's day value.
 * showResult writes today's day, so the next visit opens as protected. onDestroy drops pending
 * posts so that no step touches views after the activity is gone.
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

import com.quatano.floatwindow.CleanPresenter;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.RandomUtil;
import com.quatano.floatwindow.Route;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.TimeFormatter;

/**
 * Privacy protection: a short scan animation over the four privacy areas, then the result page
 * (PrivacyProtectionResultFragment) with the number of risks to cut. It scans nothing; once cut,
 * the page shows as protected for the rest of the day.
 */
@Route(path = "/clean/privacy/protection")
public class PrivacyProtectionActivity extends BaseActivity<CleanPresenter> implements View.OnClickListener {
    public static final String FROM_MORE_ACTION = "privacy_protection_more_action";
    public static final String KEY_CUT_DAY = "key_privacy_protection_cut_day";
    /**
     * Delay between icon steps: icon i lights at STEP_MILLIS*(i+1), which is 500, 1000, 1500 and
     * 2000 ms, and the result appears at 2500 ms.
     */
    public static final long STEP_MILLIS = 500L;

    public HeaderView headerView;
    public ImageView mpPrivacyView;
    public ImageView mPropertyView;
    public ImageView mPrivateView;
    public ImageView mMonitorView;
    public TextView mTopPPScanHintView;
    public FrameLayout mTopView;
    public LinearLayout mContentView;
    public FrameLayout mResultView;
    public LinearLayout mTopResultLayout;
    public TextView mTopScanResultNumView;
    public TextView mTopResultDescView;

    /**
     * Bound to the main looper so that posted steps run on the UI thread; all of its pending posts
     * are cleared in onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int cutNum;
    public boolean cleaned;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_protection;
    }

    @Override
    public void initView() {
        headerView.setTitle(getString(R.string.pp_title), this);
        // Counts as protected only when the stored day equals today's day value; a missing entry
        // reads as 0L.
        cleaned = PrefsUtil.getLong(this, KEY_CUT_DAY, 0L)
                == TimeFormatter.getDayOfTimestamp(System.currentTimeMillis());
        // A protected day shows zero risks; otherwise the count comes from RandomUtil.nextInt(3,
        // 8), and that helper decides whether the bounds are inclusive.
        cutNum = cleaned ? 0 : RandomUtil.nextInt(3, 8);
        mTopResultLayout.setVisibility(View.GONE);
        mResultView.setVisibility(View.GONE);
        View[] icons = {mpPrivacyView, mPropertyView, mPrivateView, mMonitorView};
        for (int i = 0; i < icons.length; i++) {
            // Copied into a final local so that each posted lambda captures its own icon rather
            // than the loop variable.
            final View icon = icons[i];
            icon.setAlpha(0.3f);
            handler.postDelayed(() -> icon.setAlpha(1f), STEP_MILLIS * (i + 1));
        }
        // Posted one step after the last icon, which is 2500 ms with four icons.
        handler.postDelayed(this::showScanResult, STEP_MILLIS * (icons.length + 1));
    }

    public void showScanResult() {
        // The delayed post can run while the activity is closing; returning early skips the view
        // changes and the fragment transaction on a finishing activity.
        if (isFinishing()) {
            return;
        }
        mTopPPScanHintView.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);
        mTopResultLayout.setVisibility(View.VISIBLE);
        mTopScanResultNumView.setText(String.valueOf(cutNum));
        mTopResultDescView.setText(cleaned ? R.string.pp_result_protected : R.string.pp_result_risk);
        mResultView.setVisibility(View.VISIBLE);
        PrivacyProtectionResultFragment fragment = new PrivacyProtectionResultFragment();
        Bundle args = new Bundle();
        args.putInt(PrivacyProtectionResultFragment.CUT_NUM_KEY, cutNum);
        args.putBoolean(PrivacyProtectionResultFragment.IS_CLEANED_KEY, cleaned);
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // price of the transaction not being restored with that state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_pp_result, fragment)
                .commitAllowingStateLoss();
    }

    /** The risks were cut: the top shows the protected state, remembered for today. */
    public void showResult() {
        // Stores today's day value, which initView compares against so the next visit today opens
        // as protected with zero risks.
        PrefsUtil.putLong(this, KEY_CUT_DAY, TimeFormatter.getDayOfTimestamp(System.currentTimeMillis()));
        mTopScanResultNumView.setText("0");
        mTopResultDescView.setText(R.string.pp_result_protected);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any icon step or result post that has not run yet, so none of them fires after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
