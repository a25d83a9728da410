/*
 * Hosts the battery screen: a BatteryFragment in the content frame and a ResultFragment in the
 * result frame. initViews reads the entry source and two flags from the intent and builds the
 * header. It shows the header with the content frame hidden, then makes the content frame visible
 * again and hands the same values to the fragment as arguments. Back presses depend on which frame
 * is visible. While content shows, the fragment may refuse. Otherwise an ready interstitial is
 * shown first, and its listener finishes the activity.
 */
package app.clean.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.InterstitialAdHelper;
import com.quatano.floatwindow.ResultFragment;
import com.quatano.floatwindow.Route;
import com.tortelio.clean.R;

@Route(path = "/clean/battery/old")
public class BatteryActivity extends BaseFragmentActivity {

    public static final String TAG7 = BatteryActivity.class.getSimpleName();
    @BindView(R.id.fl_battery_content)
    public View contentView;
    public BatteryFragment contentFragment;
    public ResultFragment headerFragment;

    public String enterSource = ""; //点击功能的入口
    /**
     * Read from the intent. It picks the result title and is passed on to the content fragment.
     */
    public boolean isBestState = false;
    public boolean isAutoClean = false;

    /**
     * Creates the header at most once, so later calls reuse the same fragment.
     */
    private void ensureHeader() {
        if (headerFragment == null) {
            headerFragment = ResultFragment.newInstanceDefault(
                    R.string.header_title_battery_result, R.drawable.completed);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery;
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void onAdResult(boolean hasAd) {

    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        enterSource = getIntent().getStringExtra("whereEnter");
        isBestState = getIntent().getBooleanExtra("IS_BEST_STATE", false);
        isAutoClean = getIntent().getBooleanExtra("IS_AUTO_CLEAN", false);
        ensureHeader();
        showHeaderFragment();
        fitSystemWindows();
    }

    public void fitSystemWindows() {
        contentView.setVisibility(View.VISIBLE);
        if (contentFragment == null) {
            contentFragment = new BatteryFragment();
        }
        // A fresh Bundle replaces any earlier arguments, and its keys match the intent extras read
        // in initViews.
        Bundle arg = new Bundle();
        arg.putBoolean("IS_BEST_STATE", isBestState);
        arg.putBoolean("IS_AUTO_CLEAN", isAutoClean);
        arg.putString("whereEnter", enterSource);
        contentFragment.setArguments(arg);
        switchFragment(R.id.fl_battery_content, null, contentFragment, BatteryFragment.TAG);
    }

    public void showHeaderFragment() {
        contentView.setVisibility(View.GONE);
        String title = "";
        // The best-state case gets its own label, and every other case shows the battery result
        // label.
        if (isBestState) {
            title = getResources().getString(R.string.label_base_state);
        } else {
            title = getResources().getString(R.string.label_battery_result);
        }
        headerFragment.setText(title);
        switchFragment(R.id.fl_battery_result, contentFragment, headerFragment, ResultFragment.TAG);
    }

    @Override
    public void finish() {
        super.finish();
        if (contentFragment != null) {
            // The statistic is reported only when the content fragment exists and the content
            // frame is not visible.
            if (contentView.getVisibility() != View.VISIBLE) {
                CleanStatistics.report(this, 103005);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (contentFragment != null && contentView.getVisibility() == View.VISIBLE) {
            // When cancelScan returns false the press is swallowed and the user stays on the page.
            if (!contentFragment.cancelScan()) {
                return;
            }
        } else {
            if (!contentFragment.isShown()) {
                // If the content fragment reports it is not shown and an interstitial is ready,
                // the ad is shown and AdCloseListener finishes the activity when it closes or
                // fails. Otherwise finish runs at once.
                if (InterstitialAdHelper.getInstance().isReady()) {
                    InterstitialAdHelper.getInstance().show(new AdCloseListener(this), TAG7);
                    return;
                }
            }
        }
        finish();
    }
}
