/*
 * Runs the CPU cooler screen. Launch arguments choose between going straight to the clean
 * animation and scanning first. While scanning, a loading wheel shows until the presenter delivers
 * running apps and the temperature; its callbacks fill the list and animate the degree. Listener
 * classes in this package finish each animation and update shared fields: temperature, idle, and
 * the selection controls. close and fail both hand over to the hosting activity's result header.
 */
package app.clean.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatano.floatwindow.AppInfo;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.CleanTaskManager;
import com.quatano.floatwindow.CpuCoolerAdapter;
import com.quatano.floatwindow.CpuCoolerPresenter;
import com.quatano.floatwindow.CpuCoolerView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;

import java.util.List;

public class CpuCoolerFragment extends BaseMvpFragment<CpuCoolerPresenter, CpuCoolerView> implements CpuCoolerView, View.OnClickListener, CleanTaskManager.DialogCallback {

    /**
     * Keys this screen's task in CleanTaskManager; prepare, show and cancel all use it.
     */
    public static final String TAG = CpuCoolerFragment.class.getSimpleName();

    @BindView(R.id.header_cpu_cooler)
    HeaderView headerView;

    @BindView(R.id.iv_group_top_all)
    ImageView ivGroupTopAll;

    @BindView(R.id.rv_cpu_cooler)
    RecyclerView rvCpuCooler;

    @BindView(R.id.pw_cpu_cooler_loading)
    PWheel pwLoading;

    @BindView(R.id.v_cpu_cooler_theme)
    View vTheme;

    @BindView(R.id.tv_cpu_degree)
    RiseNumberTextView tvCpuDegree;

    @BindView(R.id.tv_cpu_degree_label)
    TextView tvCpuDegreeLabel;

    @BindView(R.id.lav_cpu_cooler_scan)
    LottieAnimationView lavScan;

    @BindView(R.id.lav_cpu_cooler_clean)
    LottieAnimationView lavClean;

    @BindView(R.id.layout_cpu_cooler)
    RelativeLayout layoutCpuCooler;

    @BindView(R.id.btn_cpu_cooler)
    Button btnCpuCooler;

    @BindView(R.id.cpu_layout)
    RelativeLayout layoutCpu;

    private CpuCoolerAdapter adapter;

    /**
     * Last degree shown; it starts at 0, so the first rise counts up from 0, and values below 40
     * pick the health theme.
     */
    private double temperature = 0;

    /**
     * Flipped only by the top icon click; setSelectAll changes the icon but not this field.
     */
    private boolean selectAll = false;

    /**
     * Set when a temperature rise starts and reset only in initData, so later temperature results
     * in the same run are ignored.
     */
    private boolean animating = false;

    private boolean bestState = false;

    private boolean autoClean = false;

    /**
     * Cleared when the clean animation starts and set again by ResetRunnable three seconds after
     * it ends.
     */
    private boolean idle = true;

    private boolean shown = false;

    public boolean isShown() {
        return shown;
    }

    /**
     * Returns false without touching anything while the clean animation runs or during the
     * three-second wait after it. Otherwise it stops whichever Lottie view is playing, cancels the
     * task under TAG and returns true. The null checks cover views cleared by unbind.
     */
    public boolean cancelAnimations() {
        if (!idle) {
            return false;
        }

        if (lavScan != null && lavScan.isAnimating()) {
            lavScan.cancelAnimation();
        }

        if (lavClean != null && lavClean.isAnimating()) {
            lavClean.cancelAnimation();
        }

        CleanTaskManager.getInstance().cancel(TAG);

        return true;
    }

    @Override
    public void initData() {
        animating = false;

        Bundle args = getArguments();

        if (args != null) {
            // Either flag skips scanning; for example, IS_AUTO_CLEAN true goes straight to the
            // clean animation and no list is loaded.
            bestState = args.getBoolean("IS_BEST_STATE", false);
            autoClean = args.getBoolean("IS_AUTO_CLEAN", false);
        }

        // prepare runs before either flow starts; show and cancel later use the same TAG.
        CleanTaskManager.getInstance().prepare(TAG);

        if (bestState || autoClean) {
            startCleanFlow();
        } else {
            startScanFlow();
        }
    }

    @Override
    public void initView(View rootView) {
        headerView.setupTransparent(R.string.header_title_cup_cooler, this);

        adapter = new CpuCoolerAdapter(getContext());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        rvCpuCooler.setLayoutManager(manager);

        rvCpuCooler.setItemAnimator(new DefaultItemAnimator());

        rvCpuCooler.setAdapter(adapter);

        // Keeps the select-all icon and the clean button in step with per-item toggles.
        adapter.setListener(new CpuAdapterListener(this));

        ivGroupTopAll.setOnClickListener(this);

        btnCpuCooler.setOnClickListener(this);

        layoutCpu.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cpu_cooler;
    }

    @Override
    public CpuCoolerPresenter createPresenter() {
        return new CpuCoolerPresenter(this);
    }

    @Override
    public void onAppsLoaded(List<AppInfo> infoList) {
        // Presenter results can arrive after the user has left, so they are dropped once the
        // activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        pwLoading.setVisibility(View.GONE);

        rvCpuCooler.setVisibility(View.VISIBLE);

        adapter.setItems(infoList);

        playListAnimation();
    }

    @Override
    public void onTemperatureLoaded(double temperature) {
        if (animating || getActivity().isFinishing()) {
            return;
        }

        animating = true;

        // Counts from the degree currently shown to the new one, for example 0 to 45.5;
        // TemperatureAnimListener then stores 45.5 and picks the danger theme.
        tvCpuDegree
                .startRise((float) this.temperature, (float) temperature, new TemperatureAnimListener(this, temperature));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cpu_cooler) {
            startCleanFlow();
        } else if (view.getId() == R.id.header_left) {
                // The result is not checked: the activity finishes even when the clean animation
                // blocks cancelling.
                cancelAnimations();

                getActivity().finish();

        } else if (view.getId() == R.id.iv_group_top_all) {
            // The clean button follows the new flag, so deselecting everything from the top icon
            // disables it.
            selectAll = !selectAll;

            updateSelectAllIcon(selectAll);

            adapter.setAllSelected(selectAll);

            btnCpuCooler.setEnabled(selectAll);
        }
    }

    @Override
    public void close() {
        // fail takes the same path as close, whatever code and message it receives.
        if (getActivity() != null && !getActivity().isFinishing()) {
            closeHost();
        }
    }

    @Override
    public void fail(int code, String message) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            closeHost();
        }
    }

    @Override
    public void show() {
        shown = true;
    }

    private void updateSelectAllIcon(boolean selectAll) {
        if (selectAll) {
            ivGroupTopAll.setImageResource(R.drawable.check);
        } else {
            ivGroupTopAll.setImageResource(R.drawable.uncheck);
        }
    }

    /**
     * Shows the scan animation and loading wheel and hides the list and the cooler layout.
     * ScanAnimListener reveals the cooler layout when the scan animation ends.
     */
    private void startScanFlow() {
        lavScan.setVisibility(View.VISIBLE);

        layoutCpuCooler.setVisibility(View.GONE);

        lavClean.setVisibility(View.GONE);

        pwLoading.setVisibility(View.VISIBLE);

        rvCpuCooler.setVisibility(View.GONE);

        presenter.scan();

        startScanAnimation();
    }

    private void startCleanFlow() {
        // Reports an event, then swaps the scan view and cooler layout for the clean animation.
        CleanStatistics.report(getActivity(), 104001);

        lavScan.setVisibility(View.GONE);

        layoutCpuCooler.setVisibility(View.GONE);

        lavClean.setVisibility(View.VISIBLE);

        startCleanAnimation();
    }

    private void startScanAnimation() {
        // The JSON file and the image folder come from the same asset directory and must match.
        lavScan.setAnimation("csc/data.json");

        lavScan.setImageAssetsFolder("csc/images/");

        // Listeners are added, not replaced, so each call adds another ScanAnimListener to the
        // same view.
        lavScan.addAnimatorListener(new ScanAnimListener(this));

        lavScan.playAnimation();
    }

    void setSelectAll(boolean selected) {
        updateSelectAllIcon(selected);
    }

    boolean isBestState() {
        return bestState;
    }

    CpuCoolerAdapter getAdapter() {
        return adapter;
    }

    private void playListAnimation() {
        // The layout animation is scheduled after setItems, so the new rows run it on their next
        // layout.
        LayoutAnimationController rightFromLeftAnimation =
                AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_right);

        rvCpuCooler.setLayoutAnimation(rightFromLeftAnimation);

        rvCpuCooler.scheduleLayoutAnimation();
    }

    double getTemperature() {
        return temperature;
    }

    void setTemperature(double number) {
        temperature = number;
    }

    void refreshTheme() {
        applyTheme();
    }

    private void applyTheme() {
        // The threshold is 40: 39.9 gives the health theme, while 40.0 gives the danger theme.
        if (temperature < 40) {
            vTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));

            tvCpuDegreeLabel.setText(R.string.health_cpu_degree_label);
        } else {
            vTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg));

            tvCpuDegreeLabel.setText(R.string.danger_cpu_degree_label);
        }
    }

    private void startCleanAnimation() {
        lavClean.setAnimation("coo/data.json");

        lavClean.setImageAssetsFolder("coo/images/");

        lavClean.addAnimatorListener(new CleanAnimListener2(this));

        lavClean.playAnimation();

        // From here cancelAnimations refuses until ResetRunnable restores idle.
        idle = false;
    }

    void setIdle(boolean idle) {
        this.idle = idle;
    }

    private void closeHost() {
        // Requires the host to be a CpuCoolerActivity; the cast fails for any other host.
        CpuCoolerActivity activity = (CpuCoolerActivity) getActivity();

        if (activity == null || activity.isFinishing()) {
            return;
        }

        CleanStatistics.report(activity, 104002);

        activity.showResultHeader();

        // Called after showResultHeader; it cancels nothing if the clean animation is still busy.
        cancelAnimations();
    }
}
