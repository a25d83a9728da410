/*
 * Runs the home screen: a rubbish scan total with a counting animation, used storage and memory
 * bars, four base feature shortcuts and a list of more features, with each tap or notification
 * entry sent to a cleaning screen. As the HomeView given to its HomePresenter, it takes scan,
 * storage, memory and feature data through the overridden view methods. It turns that data into
 * text, progress and a health or danger theme chosen by the healthy flag. Each guarded launcher
 * first checks the three required permissions; if any is missing it requests them under its own
 * request code, and onRequestPermissionsResult then starts the scan and runs that launch again.
 * Several launchers cast the host to MainActivity, so the fragment must live in one.
 */
package com.tortelio.clean.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelio.clean.Application;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.AppManagerActivity;
import com.tortelio.clean.activity.AudioManagerActivity;
import com.tortelio.clean.activity.MainActivity;
import com.tortelio.clean.activity.PictureManagerActivity;
import com.tortelio.clean.activity.ShortVideoActivity;
import com.tortelio.clean.activity.VideoActivity;
import com.tortelio.clean.activity.VideoManagerActivity;
import com.tortelio.clean.base.BaseFragment;
import com.tortelio.clean.qqclean.CleanQQActivity;
import com.tortelio.clean.ui.battery.BatteryActivity;
import com.tortelio.clean.ui.cpu.CpuCoolerActivity;
import com.tortelio.clean.ui.memory.MemoryActivity;
import com.tortelio.clean.ui.permissionrepair.PermissionRepairActivity;
import com.tortelio.clean.ui.residual.ResidualActivity;
import com.tortelio.clean.ui.rubbish.RubbishActivity;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.tortelio.clean.wxclean.CleanWXActivity;
import com.wikiopen.obf.CleanStateManager;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.FileSizeFormatter;
import com.wikiopen.obf.FunAdapter;
import com.wikiopen.obf.FunItem;
import com.wikiopen.obf.HomePresenter;
import com.wikiopen.obf.HomeView;
import com.wikiopen.obf.MainThreadUtils;
import com.wikiopen.obf.MemoryInfo;
import com.wikiopen.obf.PermissionUtils;
import com.wikiopen.obf.RefreshUtils;
import com.wikiopen.obf.StorageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements HomeView itself, so the presenter built in initPresenter gets this fragment as its
 * view.
 */
public class HomeFragment extends BaseFragment<HomePresenter, HomeView> implements HomeView {

    /**
     * Extra keys used by most launchers below; ShortVideoActivity, CleanQQActivity and
     * CleanWXActivity instead get their entry point under the literal key "whereEnter".
     */
    public static final String EXTRA_IS_AUTO_CLEAN = "IS_AUTO_CLEAN";
    public static final String EXTRA_WHERE_ENTER = "WHERE_ENTER";
    public static final String EXTRA_IS_BEST_STATE = "IS_BEST_STATE";
    public String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.home_header)
    public HeaderView headerView;

    @BindView(R.id.layout_rubbish_content)
    public RelativeLayout layoutRubbishContent;
    @BindView(R.id.layout_used_storage)
    public LinearLayout layoutUsedStorage;
    @BindView(R.id.layout_used_memory)
    public LinearLayout layoutUsedMemory;

    @BindView(R.id.iv_rubbish_anim)
    public ImageView ivRubbishAnim;

    @BindView(R.id.tv_rubbish_size_label)
    public TextView tvRubbishSizeLabel;

    @BindView(R.id.tv_to_clean)
    public TextView tvToClean;

    /**
     * The four base shortcuts; setBaseFun fills them in list order and stores each FunItem as the
     * view's tag, which onViewClicked reads back.
     */
    @BindView(R.id.tv_base_fun_1)
    public TextView tvBaseFun1;
    @BindView(R.id.tv_base_fun_2)
    public TextView tvBaseFun2;
    @BindView(R.id.tv_base_fun_3)
    public TextView tvBaseFun3;
    @BindView(R.id.tv_base_fun_4)
    public TextView tvBaseFun4;

    @BindView(R.id.rv_fun)
    public RecyclerView rvFun;

    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;

    /**
     * Views inside the storage and memory containers. Both containers hold views with the same
     * ids, so initView looks these up per container rather than through view binding.
     */
    public TextView usedStorageText;
    public ProgressBar usedStorageProgress;
    public TextView usedStorageLabel;
    public TextView usedMemoryText;
    public ProgressBar usedMemoryProgress;
    public TextView usedMemoryLabel;
    @BindView(R.id.layout_theme)
    public LinearLayout layoutTheme;
    /**
     * Counter for the rubbish total; startRise animates from a start value to the new value.
     */
    @BindView(R.id.tv_rubbish_size)
    public RiseNumberTextView tvRubbishSize;

    public FunAdapter funAdapter;

    /**
     * Request codes given to requestPermissions. Each tells onRequestPermissionsResult which
     * launch to run once everything is granted; requestCodePhoneState comes from initData's first
     * request and leads only to the scan and phone state setup.
     */
    public final int requestCodePhoneState = 10001;
    public final int requestCodeRubbish = 10002;
    public final int requestCodeMemory = 10003;
    public final int requestCodeCpu = 10004;
    public final int requestCodeBattery = 10005;
    public final int requestCodeWechat = 10006;
    public final int requestCodeQq = 10007;
    public final int requestCodeShortVideo = 10008;
    public final int requestCodeResidual = 10009;


    /**
     * True selects the health theme in updateTheme, false the danger one. Set false when
     * permissions are missing, true while scanning or in the rubbish best state, and after each
     * count from the raw byte total.
     */
    public boolean healthy = true;
    /**
     * Number the counter last ran up to; refreshRubbishTotal starts the next count from it when
     * the unit label has not changed.
     */
    public float lastRubbishSize = 0;


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needed by the scan and by every guarded launch; hasPermissions checks the whole array, so
     * one missing entry blocks the action.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Puts the rubbish area into its idle state, then either starts the scan at once or, with any
     * permission missing, shows the not-scanned danger state and asks for the missing ones. In
     * that case the scan starts later from onRequestPermissionsResult.
     */
    @Override
    public void initData() {
        startAnim(ivRubbishAnim, R.anim.rotate);
        tvRubbishSize.setTextSize(30);
        // An empty unit label makes the first total from refreshRubbishTotal count up from 0.
        tvRubbishSizeLabel.setText("");
        if (PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            mPresenter.startScan();
        } else {

            healthy = false;
            tvToClean.setText(R.string.home_label_scan_rubbish);
            tvRubbishSize.setText(R.string.home_label_not_scan);
            updateTheme();

            // Only missing permissions are requested, in requiredPermissions order; for example
            // with READ_PHONE_STATE already granted the request holds just the two storage
            // permissions, so permissions[0] in the result is not the phone state one.
            List<String> permissions = new ArrayList<>();
            for (String permission : requiredPermissions) {
                if (!PermissionUtils.hasPermission(getContext(), permission)) {
                    permissions.add(permission);
                }
            }
            String[] strings = new String[permissions.size()];
            permissions.toArray(strings);
            // Skips the request when the array would be empty.
            if (strings.length != 0) {
                requestPermissions(strings, requestCodePhoneState);
            }
        }
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }


    /**
     * Looks up the views outside ButterKnife, wires header and feature list clicks, then handles
     * any notification entry in the host activity's intent.
     */
    @Override
    public void initView(View view) {
        startArrowBounce();
        // The header's two animated views open the video screen and the permission repair screen;
        // the second gets "home" as its entry point, while the feature list path passes "".
        headerView.init(R.string.app_name, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.lottie_animation_view1:
                        EventReporter.onEvent(getContext(), 101021);
                        startVideoActivity();
                        break;
                    case R.id.lottie_animation_view2:
                        EventReporter.onEvent(getContext(), 101020);
                        startPermissionRepairActivity("home");
                        break;
                }
            }
        });

        usedStorageText = layoutUsedStorage.findViewById(R.id.tv_used);
        usedStorageProgress = layoutUsedStorage.findViewById(R.id.pb_used);
        usedStorageLabel = layoutUsedStorage.findViewById(R.id.tv_used_label);

        usedMemoryText = layoutUsedMemory.findViewById(R.id.tv_used);
        usedMemoryProgress = layoutUsedMemory.findViewById(R.id.pb_used);
        usedMemoryLabel = layoutUsedMemory.findViewById(R.id.tv_used_label);

        usedStorageLabel.setText(R.string.used_storage);
        usedMemoryLabel.setText(R.string.used_memory);

        // Both bars stay hidden until refreshStorage and refreshMemory fade them in with data.
        layoutUsedStorage.setVisibility(View.GONE);
        layoutUsedMemory.setVisibility(View.GONE);

        funAdapter = new FunAdapter(getActivity());
        // List taps report a click, then go through the same dispatch as the four base shortcuts.
        funAdapter.setOnItemClickListener(new FunAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Activity activity, int position, FunItem item) {
                EventReporter.reportClick();
                onFunItemSelected(item);
            }
        });
        rvFun.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFun.setItemAnimator(new DefaultItemAnimator());
        rvFun.setAdapter(funAdapter);

        // Runs last, after views and adapter exist, so a delayed launch from a notification finds
        // the fragment set up.
        turnIntent(getActivity().getIntent());
    }

    /**
     * Maps FunItem types 0 to 8 to an event and a screen; any other type does nothing. The event
     * is reported before the launch, even when the launch then stops to ask for permissions.
     * Launches from here pass "" as the entry point.
     */
    private void onFunItemSelected(FunItem item) {
        if (item.getType() == 0) {
            EventReporter.onEvent(getContext(), 101007);
            startMemoryBoostActivity("", false);
        } else if (item.getType() == 1) {
            EventReporter.onEvent(getContext(), 101008);
            startWechatClean("");
        } else if (item.getType() == 2) {
            EventReporter.onEvent(getContext(), 101009);
            startQqClean("");
        } else if (item.getType() == 3) {//start video clean activity
            EventReporter.onEvent(getContext(), 101010);
            startShortVideoClean("");
        } else if (item.getType() == 4) {
            EventReporter.onEvent(getContext(), 101014);
            startBatteryActivity("");
        } else if (item.getType() == 5) {
            EventReporter.onEvent(getContext(), 101015);
            startCpuCoolerActivity("", false);
        } else if (item.getType() == 6) {
            EventReporter.onEvent(getContext(), 101016);
            openAppManager();
        } else if (item.getType() == 7) {
            EventReporter.onEvent(getContext(), 101017);
            startResidualClean();
        } else if (item.getType() == 8) {
            EventReporter.onEvent(getContext(), 101024);
            startPermissionRepairActivity("");
        }
    }

    /**
     * The manager screens open with no permission check through the host's animated start; a host
     * that is not a MainActivity makes the cast throw ClassCastException.
     */
    private void openAppManager() {
        Intent intent = new Intent(getContext(), AppManagerActivity.class);
        ((MainActivity) getActivity()).startActivityWithAnim(intent);
    }

    private void openAudioManager() {
        Intent intent = new Intent(getContext(), AudioManagerActivity.class);
        ((MainActivity) getActivity()).startActivityWithAnim(intent);
    }

    private void openVideoManager() {
        Intent intent = new Intent(getContext(), VideoManagerActivity.class);
        ((MainActivity) getActivity()).startActivityWithAnim(intent);
    }

    private void openPictureManager() {
        Intent intent = new Intent(getContext(), PictureManagerActivity.class);
        ((MainActivity) getActivity()).startActivityWithAnim(intent);
    }

    /**
     * Only the first four items are shown, one per shortcut, in list order; extra items are
     * ignored, and with fewer than four the remaining views keep whatever they held before.
     */
    @Override
    public void setBaseFun(ArrayList<FunItem> baseFun) {
        for (int i = 0; i < baseFun.size(); i++) {
            FunItem item = baseFun.get(i);
            Drawable left = getResources().getDrawable(item.getIcon());
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; unset bounds would leave the icon invisible.
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());

            if (i == 0) {
                tvBaseFun1.setTag(item);
                tvBaseFun1.setCompoundDrawables(null, left, null, null);
                tvBaseFun1.setText(item.getName());
            } else if (i == 1) {
                tvBaseFun2.setTag(item);
                tvBaseFun2.setCompoundDrawables(null, left, null, null);
                tvBaseFun2.setText(item.getName());
            } else if (i == 2) {
                tvBaseFun3.setTag(item);
                tvBaseFun3.setCompoundDrawables(null, left, null, null);
                tvBaseFun3.setText(item.getName());
            } else if (i == 3) {
                tvBaseFun4.setTag(item);
                tvBaseFun4.setCompoundDrawables(null, left, null, null);
                tvBaseFun4.setText(item.getName());
            }

        }
    }

    /**
     * The remaining features go to the recycler list through the adapter.
     */
    @Override
    public void setMoreFun(ArrayList<FunItem> moreFun) {
        funAdapter.setData(moreFun);
    }
    /**
     * Clicks bound by ButterKnife; each is reported as a click before the switch.
     */
    @OnClick({R.id.tv_to_clean,
            R.id.tv_base_fun_1,
            R.id.tv_base_fun_2,
            R.id.tv_base_fun_3,
            R.id.tv_base_fun_4,

            R.id.tv_home_fun_pic,
            R.id.tv_home_fun_video,
            R.id.tv_home_fun_voice,
    })
    public void onViewClicked(View view) {
        EventReporter.reportClick();
        switch (view.getId()) {
            case R.id.tv_to_clean:
                EventReporter.onEvent(getContext(), 101006);
                // The clean button starts the rubbish screen with entry point "", no auto clean
                // and no preset size.
                startRubbishCleanActivity("", false, "");
                break;
            case R.id.tv_base_fun_1:
            case R.id.tv_base_fun_2:
            case R.id.tv_base_fun_3:
            case R.id.tv_base_fun_4:
                // A shortcut with no tag yet, before setBaseFun has run, is ignored.
                if (view.getTag() != null && view.getTag() instanceof FunItem) {
                    FunItem item = (FunItem) view.getTag();
                    onFunItemSelected(item);
                }
                break;
            case R.id.tv_home_fun_pic:
                EventReporter.onEvent(getContext(), 101011);
                openPictureManager();
                break;
            case R.id.tv_home_fun_video:
                EventReporter.onEvent(getContext(), 101012);
                openVideoManager();
                break;
            case R.id.tv_home_fun_voice:
                EventReporter.onEvent(getContext(), 101013);
                openAudioManager();
                break;

            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform hands back empty arrays when a request is cancelled; that case, and any
        // result that still leaves a required permission missing, stops here with no scan and no
        // launch.
        if (permissions == null || permissions.length == 0 || grantResults == null || grantResults.length == 0) {
            return;
        }

        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            return;
        }


        // The rerun launch takes its entry point from the host intent's "where" extra rather than
        // the value first passed to the launcher; it is null when that extra is absent.
        String whereEnter = getActivity().getIntent().getStringExtra("where");
        // The scan starts on every fully granted result, whichever action asked.
        mPresenter.startScan();

        switch (requestCode) {
            case requestCodeCpu:
                startCpuCoolerActivity(whereEnter, false);
                break;
            case requestCodeMemory:
                startMemoryBoostActivity(whereEnter, false);
                break;
            case requestCodeRubbish:
                startRubbishCleanActivity(whereEnter, false, "");
                break;
            // Phone state setup runs only when the first requested permission is READ_PHONE_STATE
            // and it was granted; initData's request puts it first whenever it was missing, since
            // it leads requiredPermissions.
            case requestCodePhoneState:

                switch (permissions[0]) {
                    case Manifest.permission.READ_PHONE_STATE:
                        if (grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                            Application.getInstance().initPhoneState();
                            Application.getInstance().initAfterPhoneState();
                        }
                        break;
                }

                break;
            case requestCodeBattery:
                startBatteryActivity(whereEnter);
                break;
            case requestCodeQq:
                startQqClean(whereEnter);
                break;
            case requestCodeWechat:
                startWechatClean(whereEnter);
                break;
            case requestCodeShortVideo:
                startShortVideoClean(whereEnter);
                break;

            // Other codes get only the scan.
            default:
                break;


        }

    }

    /**
     * Without every required permission it requests all of them under requestCodeCpu and returns,
     * and the result handler calls it again. Otherwise it starts CpuCoolerActivity with the auto
     * clean flag, entry point and whether the CPU state is already best.
     */
    public void startCpuCoolerActivity(String whereEnter, boolean isAutoClean) {
        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            requestPermissions(requiredPermissions, requestCodeCpu);
            return;
        }
        Intent h = new Intent(getContext(), CpuCoolerActivity.class);
        h.putExtra(EXTRA_IS_AUTO_CLEAN, isAutoClean);
        h.putExtra(EXTRA_WHERE_ENTER, whereEnter);
        h.putExtra(EXTRA_IS_BEST_STATE, CleanStateManager.getInstance(getContext()).getState().isCpuBest());
        ((MainActivity) getActivity()).startActivityWithAnim(h);
    }


    /**
     * Same gate and extras as startCpuCoolerActivity but with the memory best state; any
     * exception, including a host that is not a MainActivity, is printed and swallowed.
     */
    public void startMemoryBoostActivity(String whereEnter, boolean isAutoClean) {
        try {
            if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
                requestPermissions(requiredPermissions, requestCodeMemory);
                return;
            }
            Intent intent = new Intent(getContext(), MemoryActivity.class);
            intent.putExtra(EXTRA_IS_AUTO_CLEAN, isAutoClean);
            intent.putExtra(EXTRA_WHERE_ENTER, whereEnter);
            intent.putExtra(EXTRA_IS_BEST_STATE, CleanStateManager.getInstance(getContext()).getState().isMemoryBest());
            ((MainActivity) getActivity()).startActivityWithAnim(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also passes rubbishSize under "extra_rubbish_size"; turnIntent forwards the notification's
     * value, other callers pass "".
     */
    public void startRubbishCleanActivity(String whereEnter, boolean isAutoClean, String rubbishSize) {
        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            requestPermissions(requiredPermissions, requestCodeRubbish);
            return;
        }


        Intent h = new Intent(getContext(), RubbishActivity.class);
        h.putExtra("extra_rubbish_size", rubbishSize);
        h.putExtra(EXTRA_IS_AUTO_CLEAN, isAutoClean);
        h.putExtra(EXTRA_WHERE_ENTER, whereEnter);
        h.putExtra(EXTRA_IS_BEST_STATE, CleanStateManager.getInstance(getContext()).getState().isRubbishBest());
        ((MainActivity) getActivity()).startActivityWithAnim(h);
    }


    /**
     * Runs each time the screen returns: refreshes the header, puts the rubbish area back in its
     * good state when the rubbish state is now best, and may reload storage and memory.
     */
    @Override
    public void onResume() {
        super.onResume();

        headerView.refresh();
        if (CleanStateManager.getInstance(getContext()).getState().isRubbishBest()) {
            resetRubbishView();
        }

        refreshDataIfReady();

    }

    /**
     * Loads only when RefreshUtils allows and the header's right view is visible; that view is
     * hidden before loading, so a later resume reloads only if the header shows it again.
     */
    private void refreshDataIfReady() {
        if (RefreshUtils.canRefresh(getContext())) {
            if (headerView != null && headerView.isRightVisible()) {
                headerView.setRightVisibility(View.GONE);
                mPresenter.loadStorage(getContext());
                mPresenter.loadMemory(getContext());
            }
        }
    }

    /**
     * Loops the arrow: CycleInterpolator(1) maps time to sin(2π·t), so every 1900 ms the arrow
     * moves 6.5 dp down, back, 6.5 dp up and back. The dp value uses system display metrics and is
     * truncated to whole pixels, e.g. density 3 gives 19 px.
     */
    private void startArrowBounce() {
        ivArrow.clearAnimation();
        TranslateAnimation ta = new TranslateAnimation(0f, 0, 0f, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.5f, Resources.getSystem().getDisplayMetrics()));
        ta.setInterpolator(new CycleInterpolator(1f));
        ta.setRepeatCount(TranslateAnimation.INFINITE);
        ta.setDuration(1900);
        ivArrow.startAnimation(ta);

    }

    /**
     * Shows the best state: "good" text, scan label, enabled button, health theme and slow
     * rotation; the empty unit label means the next total counts up from 0.
     */
    private void resetRubbishView() {
        tvRubbishSize.setText(R.string.good);
        tvRubbishSize.setTextSize(30);
        tvToClean.setText(R.string.home_label_scan_rubbish);
        tvToClean.setEnabled(true);
        tvRubbishSizeLabel.setText("");
        healthy = true;
        startAnim(ivRubbishAnim, R.anim.rotate);
        updateTheme();
    }

    /**
     * Puts the rubbish area into scanning mode, with the clean button disabled until
     * refreshRubbishTotal enables it. This and the other view callbacks first check the host, so
     * nothing is touched once it is gone or finishing.
     */
    @Override
    public void startScanPre() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        healthy = true;
        updateTheme();

        // Clearing the label makes the coming total count from 0.
        tvRubbishSize.setText("");
        tvRubbishSizeLabel.setText("");
        tvToClean.setText(R.string.home_label_scan_now);
        tvToClean.setEnabled(false);
        startAnim(ivRubbishAnim, R.anim.fast_rotate);
    }

    @Override
    public void refreshRubbishTotal(final long size) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Enabled before the best state check so the button works on that early return too.
        tvToClean.setEnabled(true);

        if (CleanStateManager.getInstance(getContext()).getState().isRubbishBest()) {
            resetRubbishView();
            return;
        }
        tvToClean.setText(R.string.home_label_clean_now);
        tvRubbishSize.setTextSize(44);
        tvRubbishSizeLabel.setTextSize(20);
        // The formatter splits the byte count into a number and a unit label; the number drives
        // the counter and text size, the raw bytes drive the health check.
        FileSizeFormatter.FormattedSize result = FileSizeFormatter.format(size);
        final float sizeValue = Float.valueOf(result.value);
        final String sizeText = result.unit.label;
        float fPre;
        // Start value for the count: 0 for the first total after the label was cleared, the last
        // shown number when the unit is the same, and 1.0 when it differs, e.g. 800 under one
        // label followed by 1.2 under another counts from 1.0 to 1.2.
        if (TextUtils.isEmpty(tvRubbishSizeLabel.getText().toString())) {
            fPre = 0;
            // On the first total the label is set now; otherwise the old label stays until onEnd
            // swaps it.
            tvRubbishSizeLabel.setText(sizeText);
        } else {
            fPre = sizeText.equals(tvRubbishSizeLabel.getText().toString()) ? lastRubbishSize : 1.0f;
        }
        // Stored before the count ends, so a total arriving mid count starts from this target.
        lastRubbishSize = sizeValue;
        tvRubbishSize.startRise(fPre, sizeValue, new RiseNumberTextView.OnRiseListener() {
            @Override
            public void onUpdate(float v, float v1) {
            }

            @Override
            public void onEnd(float v) {
                // Health and sizing wait for the count to finish and are skipped if the screen is
                // gone by then. The health limit is on raw bytes, 100 × 1024 × 1024 = 104857600:
                // 104857599 bytes is healthy, 104857600 is not.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // below 100 MB counts as healthy
                healthy = size < 100 * 1024 * 1024;
                updateTheme();

                tvRubbishSizeLabel.setText(sizeText);
                // Text sizes step down with the formatted number: 42.5 gives 44 and 20, 512 gives
                // 36 and 18, and 1000 or more gives 24 and 16.
                if (sizeValue < 100) {
                    tvRubbishSize.setTextSize(44);
                    tvRubbishSizeLabel.setTextSize(20);
                } else if (sizeValue < 1000) {
                    tvRubbishSize.setTextSize(36);
                    tvRubbishSizeLabel.setTextSize(18);
                } else {
                    tvRubbishSize.setTextSize(24);
                    tvRubbishSizeLabel.setTextSize(16);
                }

                healthy = size < 100 * 1024 * 1024;
                updateTheme();
                // Swaps the fast scanning rotation back to the slow one.
                startAnim(ivRubbishAnim, R.anim.rotate);
            }
        });
    }

    @Override
    public void refreshStorage(StorageInfo s) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null result is ignored and the bar stays as it was.
        if (s == null) {
            return;
        }

        double used = s.getUsedRatio();
        // The double used size is truncated to whole bytes before formatting.
        usedStorageText.setText(FileSizeFormatter.format(Double.valueOf(s.getUsedSize()).longValue()).toString());
        // The ratio becomes a whole percent by truncation, e.g. 0.678 gives 67.
        usedStorageProgress.setProgress((int) (used * 100d));
        startAnim(layoutUsedStorage, R.anim.fade_in);
        layoutUsedStorage.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshMemory(MemoryInfo m) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (m == null) {
            return;
        }
        double used = m.getUsedRatio();
        // In the memory best state the bar shows half the ratio, e.g. 0.8 shows as 40, while the
        // text still gives the full used size.
        used = CleanStateManager.getInstance(getContext()).getState().isMemoryBest() ? used / 2.0 : used;


        usedMemoryText.setText(FileSizeFormatter.format(Double.valueOf(m.getUsedSize()).longValue()).toString());
        usedMemoryProgress.setProgress((int) (used * 100d));
        startAnim(layoutUsedMemory, R.anim.fade_in);
        layoutUsedMemory.setVisibility(View.VISIBLE);
    }

    /**
     * Loads an animation resource, forces a linear interpolator so rotations keep a constant
     * speed, and starts it on the view, replacing any animation already running there.
     */
    public void startAnim(View target, int id) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), id);
        anim.setInterpolator(new LinearInterpolator());
        target.startAnimation(anim);
    }


    /**
     * When the intent has a "param" extra, posts a task delayed by 200 ms that opens the matching
     * screen with the intent's "where" entry point; rubbish, memory and CPU launches run as auto
     * clean. An intent without "param" does nothing.
     */
    public void turnIntent(final Intent intent) {
        final String param = intent.getStringExtra("param");
        if (param != null) {
            MainThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String entranceText = intent.getStringExtra("title");
                        final String whereEnter = intent.getStringExtra("where");
                        switch (param) {
                            // Only the rubbish case forwards a preset size, taken from the
                            // intent's "extra_rubbish_size".
                            case "NOTICE_TURN_CLEAN_RUBBISH":

                                startRubbishCleanActivity(whereEnter, true, intent.getStringExtra("extra_rubbish_size"));
                                break;
                            case "NOTICE_TURN_CLEAN_MEMORY":
                            case "NOTICE_TURN_CLEAN_MEMORY_NUMBER":
                                startMemoryBoostActivity(whereEnter, true);
                                break;
                            case "NOTICE_TURN_CLEAN_WX":
                                startWechatClean(whereEnter);
                                break;
                            case "NOTICE_TURN_CLEAN_QQ":
                                startQqClean(whereEnter);
                                break;
                            case "NOTICE_TURN_CLEAN_HOT":
                                startCpuCoolerActivity(whereEnter, true);
                                break;
                            case "NOTICE_TURN_CLEAN_VIDEO":
                                startShortVideoClean(whereEnter);
                                break;
                            case "NOTICE_TURN_CLEAN_BATTERY":
                                startBatteryActivity(whereEnter);
                                break;
                            // Four params all lead to the permission repair screen.
                            case "NOTICE_TURN_CLEAN_PERMISSION_1":
                            case "NOTICE_TURN_CLEAN_PERMISSION_2":
                            case "NOTICE_TURN_CLEAN_LIMIT":
                            case "NOTICE_TURN_CLEAN_BUG":
                                startPermissionRepairActivity(whereEnter);
                                break;
                            default:
                                break;
                        }
                        // The entry event with the intent's "title" and "where" is reported for
                        // any param, known or not, but only while the fragment is still attached;
                        // exceptions are printed and swallowed.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("text", entranceText);
                        map.put("where", whereEnter);
                        if (getActivity() != null) {
                            EventReporter.onEventWithParams(getActivity(), 107007, map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 200);
        }
    }

    /**
     * Starts through the fragment's own startActivity, not the host's animated start, with the
     * entry point under "whereEnter".
     */
    private void startShortVideoClean(String whereEnter) {
        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            requestPermissions(requiredPermissions, requestCodeShortVideo);
            return;
        }
        Intent intent = new android.content.Intent();
        intent.setClass(getContext(), ShortVideoActivity.class);
        intent.putExtra("whereEnter", whereEnter);

        startActivity(intent);
    }

    /**
     * Same gate under requestCodeResidual; starts ResidualActivity with no extras.
     */
    private void startResidualClean() {
        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            requestPermissions(requiredPermissions, requestCodeResidual);
            return;
        }

        Intent intent = new android.content.Intent();
        intent.setClass(getContext(), ResidualActivity.class);
        startActivity(intent);

    }

    /**
     * Reports one of two events on every call, then swaps the background, button text color and
     * button background between the health and danger sets.
     */
    private void updateTheme() {
        if (healthy) {
            EventReporter.onEvent(getContext(), 101004);
            layoutTheme.setBackground(getResources().getDrawable(R.drawable.health_theme_bg));
            tvToClean.setTextColor(getResources().getColor(R.color.health_status_bar));
            tvToClean.setBackgroundResource(R.drawable.home_clean_heath_btn_selected);
        } else {
            EventReporter.onEvent(getContext(), 101005);
            layoutTheme.setBackground(getResources().getDrawable(R.drawable.danger_theme_bg));
            tvToClean.setTextColor(getResources().getColor(R.color.danger_status_bar));
            tvToClean.setBackgroundResource(R.drawable.home_clean_danger_btn_selected);

        }
    }

    /**
     * Starts VideoActivity through the host with no permission check, passing a fixed position id
     * under "EXTRA_POS_ID".
     */
    public void startVideoActivity() {
        Intent in = new Intent(getContext(), VideoActivity.class);
        in.putExtra("EXTRA_POS_ID", 5135000003l);
        getActivity().startActivity(in);
    }

    /**
     * Has no permission gate; the entry point goes under EXTRA_WHERE_ENTER.
     */
    public void startPermissionRepairActivity(String whereEnter) {
        Intent in = new Intent(getContext(), PermissionRepairActivity.class);
        in.putExtra(EXTRA_WHERE_ENTER, whereEnter);
        getActivity().startActivity(in);
    }

    /**
     * Same gate under requestCodeBattery; passes the entry point and battery best state but no
     * auto clean flag.
     */
    private void startBatteryActivity(String whereEnter) {
        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            requestPermissions(requiredPermissions, requestCodeBattery);
            return;
        }
        Intent in = new Intent(getContext(), BatteryActivity.class);
        in.putExtra(EXTRA_WHERE_ENTER, whereEnter);
        in.putExtra(EXTRA_IS_BEST_STATE, CleanStateManager.getInstance(getContext()).getState().isBatteryBest());
        ((MainActivity) getActivity()).startActivityWithAnim(in);

    }

    /**
     * Same pattern as startShortVideoClean, with requestCodeQq and CleanQQActivity.
     */
    private void startQqClean(String whereEnter) {
        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            requestPermissions(requiredPermissions, requestCodeQq);
            return;
        }
        android.content.Intent intent = new android.content.Intent();
        intent.setClass(getContext(), CleanQQActivity.class);
        intent.putExtra("whereEnter", whereEnter);
        startActivity(intent);

    }

    /**
     * Same pattern again, with requestCodeWechat and CleanWXActivity.
     */
    private void startWechatClean(String whereEnter) {
        if (!PermissionUtils.hasPermissions(getContext(), requiredPermissions)) {
            requestPermissions(requiredPermissions, requestCodeWechat);
            return;
        }

        android.content.Intent intent = new android.content.Intent();
        intent.setClass(getContext(), CleanWXActivity.class);
        intent.putExtra("whereEnter", whereEnter);
        startActivity(intent);
    }

}
