/*
 * Drives the junk scan-and-clean screen as the view side of GarbageCleanPresenter. initData asks
 * the presenter to load data and start scanning. The presenter then calls back through the
 * GarbageCleanView methods to fill the expandable list and show scan progress, totals and the
 * selected size. Tapping tv_optimize, or auto-clean when data arrives, hands the adapter's
 * selected junk to startClean and plays a Lottie animation; the animation's end shows the result
 * panel. The cleaned flag is shared by these paths and posted in a CleanExitEvent on back press.
 * The page stays on EventBus from initView to onDestroy to receive sticky CleanResultEvents.
 */
package com.tortelio.clean.activity;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.AdHelper;
import com.wikiopen.obf.CleanExitEvent;
import com.wikiopen.obf.CleanResultEvent;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.EventPoster;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.GarbageCleanPresenter;
import com.wikiopen.obf.GarbageCleanView;
import com.wikiopen.obf.JunkAdapter;
import com.wikiopen.obf.JunkData;
import com.wikiopen.obf.JunkGroup;
import com.wikiopen.obf.JunkItem;
import com.wikiopen.obf.PageNameUtils;
import com.wikiopen.obf.Subscribe;
import com.wikiopen.obf.ThreadMode;
import com.wikiopen.obf.ThreadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 垃圾清理页面
 */
public class GarbageCleanActivity extends BaseActivity<GarbageCleanPresenter, GarbageCleanView>
        implements GarbageCleanView, View.OnClickListener, Animator.AnimatorListener {

    public static final String TAG = GarbageCleanActivity.class.getSimpleName();
    // 标识是否在扫描完成后自动开始清理

    public static final String EXTRA_AUTO_CLEAN = "EXTRA_AUTO_CLEAN";
    @BindView(R.id.junk_header)
    public HeaderView headerView;
    @BindView(R.id.scan_files_size)
    public TextView mScanFilesSize;
    @BindView(R.id.scan_files_size_label)
    public TextView scanFilesSizeLabel;
    @BindView(R.id.expand_list)
    public ExpandableListView mListView;
    @BindView(R.id.scrollView)
    public View mScrollView;
    @BindView(R.id.ll_clean_result)
    public LinearLayout llCleanResult;

    /**
     * Created only in setAdapterData. setData, showDialog, dimissDialog and the clean path all
     * dereference it, so setAdapterData has to come first.
     */
    public JunkAdapter junkAdapter;
    /**
     * Becomes true when a clean starts or when the page is entered with isBestState. Its value
     * travels in the CleanExitEvent on back press.
     */
    public boolean cleaned = false;

    // 预留广告位置
    public AdHelper.Builder adContainer;

    @BindView(R.id.tv_optimize)
    public TextView tvOptimize;


    @BindView(R.id.tv_scan)
    public TextView tvScan;
    @BindView(R.id.tv_selected_size)
    public TextView tvSelectedSize;
    @BindView(R.id.ll_selected)
    public LinearLayout llSelected;

    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView lottieAnimationView;

    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;

    @BindView(R.id.ll_scaning)
    public LinearLayout llScaning;

    @BindView(R.id.ll_select_size)
    public LinearLayout llSelectSize;

    @BindView(R.id.tv_clean_result)
    public TextView tvCleanResult;

    @Override
    public void initData() {
        mPresenter.loadData();
        mPresenter.startScan();

    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_junk_clean;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so a sticky CleanResultEvent reaches onEvent
        // while the page is alive.
        EventBus.getDefault().register(this);
        headerView.setTitle(getResources().getString(R.string.junk_clean), this);
        // 创建广告位置
        adContainer = new AdHelper.Builder(this, getSupportFragmentManager()).setContainer(findViewById(R.id.clean_result_news));
        // There are three entry modes. isBestState jumps straight to the result view with the ad
        // shown. EXTRA_AUTO_CLEAN hides the optimize button, because cleaning then starts from
        // setData. Otherwise the user starts the clean with the button.
        if (getIntent().getBooleanExtra("isBestState", false)) {
            cleaned = true;
            showCleanResult();
        } else if (getIntent().getBooleanExtra(EXTRA_AUTO_CLEAN, false)) {
            tvOptimize.setVisibility(View.GONE);
        } else {
            tvOptimize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public GarbageCleanPresenter initPresenter() {
        return new GarbageCleanPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                onBackPressed();
                break;
        }
    }

    /**
     * 获取到了清理项的数据
     */
    @Override
    public void setData(JunkData data) {
        junkAdapter.addData(data);
        // In auto-clean mode every call here runs the clean path, using whatever the adapter has
        // selected at that moment.
        if (getIntent().getBooleanExtra(EXTRA_AUTO_CLEAN, false)) {
            setContentFitsWindows();
        }
    }

    @Override
    public void setCurrenOverScanJunk(JunkItem key) {
        llSelected.setVisibility(View.GONE);
        llScaning.setVisibility(View.VISIBLE);
        tvScan.setText(key.getOverScanText());
    }

    @Override
    public void setCurrenSysCacheScanJunk(JunkItem key) {
        llScaning.setVisibility(View.VISIBLE);
        tvScan.setText(key.getSysCacheText());
    }

    @Override
    public void setItemTotalJunk(int position, String totalJunk) {
        junkAdapter.setItemTotal(position, totalJunk);
    }

    /**
     * 更新了选中的垃圾和选择的条目数
     */
    @Override
    public void setSelectedJunk(String selectedJunk, long selectedCount) {
        tvSelectedSize.setText(selectedJunk);
        // A zero count disables the optimize button and gives it the normal-color background. A
        // positive count enables it with the pressed-color background. A negative count leaves the
        // button unchanged.
        if ((double) selectedCount < 1e-6 && ((double) selectedCount > -1e-6)) {
            tvOptimize.setBackgroundResource(R.drawable.default_button_normal_color);
            tvOptimize.setEnabled(false);
        } else if (selectedCount > 0) {
            tvOptimize.setBackgroundResource(R.drawable.default_button_press_color);
            tvOptimize.setEnabled(true);
        }
    }

    /**
     * Used for the isBestState entry. It hides the animation, the scan content and the
     * cleaned-size panel, shows the scroll view and makes the ad visible.
     */
    private void showCleanResult() {
        EventReporter.report(this, 106015, PageNameUtils.getPageName(getIntent().getStringExtra("whereEnter"), TAG));
        EventReporter.report(this, 102002);
        lottieAnimationView.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
        llCleanResult.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        if (adContainer != null) {
            adContainer.setAdVisible(true);
        }
        tvOptimize.setVisibility(View.GONE);
    }

    /**
     * Unlike showCleanResult, this leaves rlContent and the animation as they are and hides the
     * ad. It is reached from onAnimationEnd and from onEvent.
     */
    private void showResultPage() {
        EventReporter.report(this, 106015, PageNameUtils.getPageName(getIntent().getStringExtra("whereEnter"), TAG));
        EventReporter.report(this, 102002);
        llCleanResult.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
        if (adContainer != null) {
            adContainer.setAdVisible(false);
        }
        tvOptimize.setVisibility(View.GONE);
    }

    @Override
    public void cleanFinish() {
    }

    /**
     * expandablelistview条目的点击事件
     */
    @Override
    public void groupClick(boolean isSelected, int groupPosition) {
        if (!isSelected) {
            mListView.expandGroup(groupPosition);
        } else {
            mListView.collapseGroup(groupPosition);
        }
    }

    @Override
    public void setTotalJunk(double totalJunk) {
        // The input is in megabytes. At 1024 or more it is divided by 1024, rounded half-up to one
        // decimal and shown with the gb unit; for example, 1536.0 becomes 1.5. Smaller values such
        // as 512.0 are shown unchanged with the mb unit.
        llSelectSize.setVisibility(View.VISIBLE);
        String unit = getString(R.string.mb);
        if ((double) totalJunk >= 1024) {
            totalJunk = (double) new BigDecimal(totalJunk / 1024).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            unit = getString(R.string.gb);
        }
        mScanFilesSize.setText(String.valueOf(totalJunk));
        scanFilesSizeLabel.setText(unit);
    }


    /**
     * Loads the layout_animation_from_right slide-in for the list rows. Each row starts half of
     * one row's animation duration after the previous one.
     */
    private void setTransparentStatusBar() {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        animation.setDelay(0.5f);
        mListView.setLayoutAnimation(animation);
        mListView.scheduleLayoutAnimation();
    }

    @Override
    public void setAdapterData(ArrayList<JunkGroup> groupArr) {
        junkAdapter = new JunkAdapter(this, groupArr);
        // 去除伸缩指示
        mListView.setGroupIndicator(null);
        mListView.setChildIndicator(null);
        mListView.setAdapter(junkAdapter);
        // Runs after setAdapter so the scheduled layout animation covers the new adapter's rows.
        setTransparentStatusBar();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showDialog() {
        junkAdapter.showDialog();
    }

    @Override
    public void dimissDialog(int position) {
        // Skips all work once unbind has cleared the bound views.
        if (llSelected != null) {
            // Position 0 ends the scan display. After a 50 ms delay the selected panel replaces
            // the scan text. The optimize button is enabled unless the selected-size text is empty
            // or equals one of the two zero-size strings checked below.
            if (position == 0) {

                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llSelected.setVisibility(View.VISIBLE);
                        llScaning.setVisibility(View.INVISIBLE);
                    }
                }, 50L);
                if (!TextUtils.isEmpty(tvSelectedSize.getText().toString()) && (!tvSelectedSize.getText().toString().trim().equals("OB")) &&
                        (!tvSelectedSize.getText().toString().trim().equals("0B"))) {
                    tvOptimize.setBackgroundResource(R.drawable.default_button_normal_color);
                    tvOptimize.setEnabled(true);
                }
            }
            // Refreshes the finished group's row for every position, including 0.
            junkAdapter.notifyGroupChanged(position);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CleanResultEvent event) {
        int type = event.getEventType();
        // Event types 0, 3, 2 and -1 switch to the result page. The sticky event is removed for
        // every type, so it is not delivered again on a later registration.
        if (0 == type || 3 == type || 2 == type || -1 == type) {
            showResultPage();
        }
        EventBus.getDefault().removeStickyEvent(event);

    }

    @OnClick(R.id.tv_optimize)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_optimize:
                setContentFitsWindows();
                break;
        }
    }

    /**
     * Starts a clean. It reports an event and passes the adapter's selected junk to the presenter.
     * It then plays the garbale Lottie animation with this activity as listener, so
     * onAnimationStart and onAnimationEnd switch the views. It also stores storageInterval as true
     * and sets cleaned.
     */
    private void setContentFitsWindows() {
        EventReporter.report(this, 102001);
        mPresenter.startClean(junkAdapter.getSelectedJunk());
        lottieAnimationView.setAnimation("garbale/data.json");
        lottieAnimationView.setImageAssetsFolder("garbale/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        SPUtils.getInstance().put("storageInterval", true);
        cleaned = true;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the cleaned flag so subscribers learn whether a clean ran on this visit.
        EventPoster.getInstance().post(new CleanExitEvent().setCleaned(cleaned));
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so a destroyed page no longer receives events.
        EventBus.getDefault().unregister(this);
        if (adContainer != null) {
            adContainer.release();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        lottieAnimationView.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        lottieAnimationView.setVisibility(View.GONE);
        llCleanResult.setVisibility(View.VISIBLE);
        // The text is the cleaned string, a space, then the size text still shown in
        // tvSelectedSize when the animation ends.
        tvCleanResult.setText(getString(R.string.cleaned) + " " + tvSelectedSize.getText().toString());
        showResultPage();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
