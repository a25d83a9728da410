/*
 * Drives a battery screen that either scans the battery level and lists apps for the user to pick,
 * or goes straight to a cleaning animation, and then opens a result screen. initData picks the
 * path from the "IS_BEST_STATE" intent extra. startScan shows the scan area and asks the presenter
 * to scan; the presenter answers through refreshApps and refreshBatteryLevel, and ScanEndCallback
 * then swaps in the results layout. The saver button calls startClean, whose Lottie animation
 * calls showCleanResult when it ends. A matching sticky CleanResultEvent on the EventBus also
 * leads to showCleanResult.
 */
package com.tortelio.clean.ui.battery;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.CleanResultActivity;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.BSView;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.AppInfo;
import com.wikiopen.obf.BatteryAdapter;
import com.wikiopen.obf.BatteryPresenter;
import com.wikiopen.obf.BatteryView;
import com.wikiopen.obf.CleanCommandEvent;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.PageNameUtils;
import com.wikiopen.obf.StatisticsManager;
import com.wikiopen.obf.Subscribe;
import com.wikiopen.obf.ThreadMode;

import java.util.List;

/**
 * Implements BatteryView so the presenter can push scan results back, and handles clicks on the
 * header back button, the select-all icon and the saver button itself.
 */
public class BatteryActivity extends BaseActivity<BatteryPresenter, BatteryView> implements BatteryView, View.OnClickListener {

    /**
     * TAG is the tag sent in CleanCommandEvent and the only tag onEvent accepts on a
     * CleanResultEvent; it is also part of the reported page name.
     */
    public static final String TAG = BatteryActivity.class.getSimpleName();

    @BindView(R.id.header_battery)
    public HeaderView headerView;
    @BindView(R.id.lav_battery_scan)
    public RelativeLayout lavBatteryScan;
    @BindView(R.id.bsv_scan)
    public BSView bsvScan;
    @BindView(R.id.lav_battery_clean)
    public LottieAnimationView lavBatteryClean;
    @BindView(R.id.layout_battery)
    public RelativeLayout layoutBattery;
    @BindView(R.id.v_battery_theme)
    public View vTheme;
    @BindView(R.id.tv_battery_power)
    public RiseNumberTextView tvBatteryPower;
    @BindView(R.id.tv_battery_power_label)
    public TextView tvBatteryPowerLabel;
    @BindView(R.id.pw_battery_loading)
    public PWheel pwLoading;
    @BindView(R.id.iv_group_top_all)
    public ImageView ivGroupTopAll;
    @BindView(R.id.rv_battery)
    public RecyclerView rvBattery;
    @BindView(R.id.btn_battery_saver)
    public Button btnBatterySaver;

    /**
     * Compared against 21 in setContentFitsWindows to choose the theme; this class never assigns
     * it, so it stays 0.0 unless set from outside.
     */
    public double temperature = 0.0;
    public BatteryAdapter adapter;

    /**
     * Toggled only by the select-all icon; per-row toggles reported through the adapter listener
     * do not change it.
     */
    public boolean allSelected = false;
    /**
     * Set when cleaning starts, so later battery-level callbacks no longer restart the scan view.
     */
    public boolean cleaning = false;
    /**
     * When true, the scan is skipped, the cleaned record is not marked, and the result text uses
     * the best-state label.
     */
    public boolean bestState = false;

    // Accessors used by ScanEndCallback.
    public static BatteryAdapter getAdapter(BatteryActivity activity) {
        return activity.adapter;
    }

    public static boolean isBestState(BatteryActivity activity) {
        return activity.bestState;
    }

    /**
     * Delegates to setContentFitsWindows, which picks the theme background and label.
     */
    public static void updateTheme(BatteryActivity activity) {
        activity.setContentFitsWindows();
    }

    public static void syncSelectIcon(BatteryActivity activity, boolean selectAfter) {
        activity.setSelectIcon(selectAfter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_battery;
    }

    @Override
    public BatteryPresenter initPresenter() {
        return new BatteryPresenter(this);
    }

    /**
     * Hides the result layout and list and shows the scan area and loading wheel before the scan
     * starts; the results come back through refreshApps and refreshBatteryLevel.
     */
    private void startScan() {
        lavBatteryScan.setVisibility(View.VISIBLE);
        layoutBattery.setVisibility(View.GONE);
        layoutBattery.setVisibility(View.GONE);
        pwLoading.setVisibility(View.VISIBLE);
        rvBattery.setVisibility(View.GONE);
        mPresenter.scan();
    }

    private void startClean() {
        // Set first so any refreshBatteryLevel call during the animation returns early.
        cleaning = true;
        lavBatteryScan.setVisibility(View.GONE);
        layoutBattery.setVisibility(View.GONE);
        lavBatteryClean.setVisibility(View.VISIBLE);
        setTransparentStatusBar();
    }

    @Override
    public void initData() {

        cleaning = false;
        // Defaults to false when the extra is missing, which selects the scan path.
        bestState = getIntent().getBooleanExtra("IS_BEST_STATE", false);

        if (bestState) {
            startClean();
        } else {
            startScan();
        }
    }

    @Override
    public void initView() {

        // Released in onBackPressed or onDestroy; onDestroy checks isRegistered because the back
        // path may already have unregistered.
        EventBus.getDefault().register(this);

        headerView.setup(R.string.header_title_battery, this);

        adapter = new BatteryAdapter(this);
        LinearLayoutManager language = new LinearLayoutManager(this);
        rvBattery.setLayoutManager(language);
        rvBattery.setItemAnimator(new DefaultItemAnimator());
        rvBattery.setAdapter(adapter);

        // Each row toggle refreshes the select-all icon and enables the saver button only while at
        // least one app is selected.
        adapter.setItemListener(new BatteryAdapter.ItemListener() {
            @Override
            public void onSelectionChanged() {
                syncSelectIcon(BatteryActivity.this, adapter.isAllSelected());
                btnBatterySaver.setEnabled(adapter.hasSelected());
            }
        });

        ivGroupTopAll.setOnClickListener(this);
        btnBatterySaver.setOnClickListener(this);
    }


    /**
     * Posts CleanCommandEvent for this TAG, stops the scan view and cancels a running cleaning
     * animation, then unregisters and finishes. Cancelling matters: the animation listener skips
     * showCleanResult after a cancel, so leaving mid-animation does not open the result screen.
     */
    @Override
    public void onBackPressed() {

        EventBus.getDefault().post(new CleanCommandEvent(1, TAG));

        if (bsvScan != null) {
            bsvScan.stop();
        }

        if (lavBatteryClean != null && lavBatteryClean.isAnimating()) {
            lavBatteryClean.cancelAnimation();
        }

        EventBus.getDefault().unregister(this);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View clickInUI) {
        if (clickInUI.getId() == R.id.btn_battery_saver) {
            startClean();
        } else if (clickInUI.getId() == R.id.header_left) {
            onBackPressed();
        } else if (clickInUI.getId() == R.id.iv_group_top_all) {
            // Example: from false, one tap selects every row and enables the saver; a second tap
            // clears them all and disables it, whatever rows were picked by hand.
            allSelected = !allSelected;
            setSelectIcon(allSelected);
            adapter.selectAll(allSelected);
            btnBatterySaver.setEnabled(allSelected);
        }
    }

    /**
     * Sticky delivery on the main thread means a result posted before registration is still
     * received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CleanResultEvent requestedMessage) {
        if (isFinishing()) {
            return;
        }

        int status = requestedMessage.getStatus();
        String cls = requestedMessage.getTag();

        // Events with another tag return here and stay sticky for their own receiver.
        if (!TAG.equals(cls)) {
            return;
        }

        // Only statuses 0, 2, 3 and -1 open the result screen; any other status is just removed.
        if (0 == status || 3 == status || 2 == status || -1 == status) {
            showCleanResult();
        }

        // Removed once handled so the sticky event is not delivered again.
        EventBus.getDefault().removeStickyEvent(requestedMessage);
    }

    @Override
    public void refreshApps(List<AppInfo> message) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        pwLoading.setVisibility(View.GONE);
        rvBattery.setVisibility(View.VISIBLE);
        adapter.setData(message);
        // Rows slide in from the right after the data is set.
        animateRecyclerIn();
    }

    @Override
    public void refreshBatteryLevel(int level) {
        // Each accepted level restarts the scan view with a new ScanEndCallback carrying that
        // level.
        if (cleaning || getActivity().isFinishing()) {
            return;
        }

        bsvScan.start(level, false, new ScanEndCallback(this, level));
    }

    /**
     * Loads the battery Lottie animation and its images from assets, attaches the end listener,
     * sets the danger status bar colour and plays it.
     */
    private void setTransparentStatusBar() {

        lavBatteryClean.setAnimation("bat/data.json");
        lavBatteryClean.setImageAssetsFolder("bat/images/");
        lavBatteryClean.addAnimatorListener(new Animator.AnimatorListener() {
            // Kept per listener; Animator calls onAnimationEnd after onAnimationCancel, so this
            // flag stops a cancelled run from opening the result screen.
            private boolean canceled = false;

            @Override
            public void onAnimationCancel(Animator arg0) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator arg0) {

                if (canceled) {
                    return;
                }

                // Marks the battery as cleaned only on the path where the user chose to clean, not
                // when the screen was entered in best state.
                if (!bestState) {
                    StatisticsManager.getInstance(BatteryActivity.this).getRecord().markBatteryCleaned();
                }

                showCleanResult();
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationStart(Animator arg0) {

            }
        });

        setStatusBar(R.color.danger_status_bar);
        lavBatteryClean.playAnimation();
    }

    private void animateRecyclerIn() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        rvBattery.setLayoutAnimation(controller);
        rvBattery.scheduleLayoutAnimation();
    }

    private void showCleanResult() {

        // Chooses the result label: the best-state text if bestState is set, otherwise the
        // battery-result text.
        String string = bestState ? getResources().getString(R.string.label_base_state) : getResources().getString(R.string.label_battery_result);
        EventReporter.report(this, 106015, PageNameUtils.combine(getIntent().getStringExtra("WHERE_ENTER"), TAG));
        CleanResultActivity.startActivity(this, R.string.header_title_battery_result, R.drawable.battery_item, string);
        // Closes this screen through onBackPressed, which also stops views, unregisters and
        // finishes.
        onBackPressed();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Below 21 selects the health background and label; 21 and above selects the danger ones. Both
     * views are null-checked because unbind clears them.
     */
    private void setContentFitsWindows() {
        if (null != vTheme && null != tvBatteryPowerLabel) {
            if (temperature < 21) {
                vTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));
                tvBatteryPowerLabel.setText(R.string.health_battery_label);
            } else {
                vTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg));
                tvBatteryPowerLabel.setText(R.string.danger_battery_label);
            }
        }
    }

    private void setSelectIcon(boolean selectAfter) {

        if (selectAfter) {
            ivGroupTopAll.setImageResource(R.drawable.check);
        } else {
            ivGroupTopAll.setImageResource(R.drawable.uncheck);
        }
    }
}
