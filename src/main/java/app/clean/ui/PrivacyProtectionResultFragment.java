/*
 * Shows the privacy scan result: initData reads the cut count and cleaned flag from the fragment
 * arguments and fills the result text, or, when already cleaned, hides that block and asks the
 * presenter for an ad. Tapping the cut button slides the action row to the right;
 * CutAnimationListener then calls showCutResult, which hides the row, tells
 * PrivacyProtectionActivity to show its result, rewrites the text and loads an ad. The presenter
 * reports back through setAdVisible, whose adShown flag lets onResume reload an ad that was shown
 * once and later hidden.
 */
package app.clean.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.quatano.floatwindow.BaseMvpFragment;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.ClickUtils;
import com.quatano.floatwindow.PrivacyProtectionResultPresenter;
import com.quatano.floatwindow.PrivacyProtectionResultView;
import com.quatano.floatwindow.RouterBuilder;
import com.quatano.floatwindow.SettingsLauncher;
import com.tortelio.clean.R;

/**
 * Privacy protection result page
 */

public class PrivacyProtectionResultFragment
        extends BaseMvpFragment<PrivacyProtectionResultPresenter,PrivacyProtectionResultView>
        implements PrivacyProtectionResultView {

    /**
     * Argument keys read by initData; a missing key falls back to 0 and false.
     */
    public static final String CUT_NUM_KEY = "cut_num_key";
    public static final String IS_CLEANED_KEY = "is_cleaned_key";

    @BindView(R.id.ll_cut_result)
    public LinearLayout mCutResultLayout;
    @BindView(R.id.tv_pp_result)
    public TextView mCutResultView;
    @BindView(R.id.ll_cut_action)
    public LinearLayout mCutActionLayout;
    @BindView(R.id.tv_cut_btn)
    public TextView mCleanCutBtn;
    @BindView(R.id.ll_more_action_btn)
    public LinearLayout mMoreActionBtn;
    @BindView(R.id.fl_pp_ad)
    public FrameLayout mResultAdLayout;
    @BindView(R.id.rl_pp_ad_layout)
    public RelativeLayout mAdLayout;
    @BindView(R.id.ll_more_action_title_layout)
    public LinearLayout mMoreActionTitleLayout;
    @BindView(R.id.ll_more_action_content_layout)
    public LinearLayout mMoreActionContentLayout;

    /**
     * Count read from CUT_NUM_KEY and formatted into both the scan result string and the later cut
     * result string.
     */
    public int cutNum;
    public boolean cleaned;
    /**
     * Set once the ad layout has been made visible and never reset to false here, so later
     * onResume calls can reload an ad that was hidden after being shown.
     */
    public boolean adShown;

    @Override
    public PrivacyProtectionResultPresenter createPresenter() {
        return new PrivacyProtectionResultPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_protection_result;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public ViewGroup getAdContainer() {
        return mResultAdLayout;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // Without arguments cutNum stays 0 and cleaned stays false, so the text is formatted with
        // 0 and no ad is requested.
        if (args != null) {
            cutNum = args.getInt(CUT_NUM_KEY, 0);
            cleaned = args.getBoolean(IS_CLEANED_KEY, false);
        }
        // Shown first with the scan result string; showCutResult later replaces it with the cut
        // string using the same number, e.g. cutNum 3 appears as "3" in both.
        mCutResultView.setText(getResources().getString(R.string.pp_sacn_result_desc, String.valueOf
                (cutNum)));

        // A page opened after cleaning skips the cut step: the result block is hidden and the ad
        // is loaded straight away.
        if (cleaned) {
            CleanStatistics.recordEvent(getContext(), 193003);
            mCutResultLayout.setVisibility(View.GONE);
            presenter.loadAd(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, e.g. after coming back from the repair page, so the
        // more-actions section is hidden once all permissions are granted.
        updateMoreActionsVisibility();
        updateAdVisibility();
    }

    private void updateMoreActionsVisibility() {
        if (SettingsLauncher.isAllPermissionsGranted(getContext())) {
            mMoreActionTitleLayout.setVisibility(View.GONE);
            mMoreActionContentLayout.setVisibility(View.GONE);
        }
    }

    private void startCutAnimation() {
        CleanStatistics.recordEvent(getContext(), 193002);
        // The row slides by screen width minus 50 pixels, e.g. 1080 - 50 = 1030 px to the right,
        // over 500 ms.
        int screenWidth = ScreenUtils.getScreenWidth();
        TranslateAnimation cutAnim = new TranslateAnimation(0f, screenWidth - 50, 0f, 0f);
        cutAnim.setDuration(500);
        cutAnim.setFillEnabled(true);// 使其可以填充效果所持续的时间;
        cutAnim.setFillAfter(true);// true:图片停在动画结束位置
        // The listener's end callback is what leads to showCutResult, so the result appears only
        // after the slide finishes.
        cutAnim.setAnimationListener(new CutAnimationListener(this));
        mCutActionLayout.setAnimation(cutAnim);
        mCutActionLayout.startAnimation(cutAnim);
    }

    /**
     * Static entry point for CutAnimationListener, since showCutResult is private.
     */
    public static void onCutAnimationEnd(PrivacyProtectionResultFragment fragment) {
        fragment.showCutResult();
    }

    private void showCutResult() {
        CleanStatistics.recordEvent(getContext(), 193003);
        mCutActionLayout.setVisibility(View.GONE);
        // The activity is cast without a type check, so this fragment must be hosted by
        // PrivacyProtectionActivity; a missing or finishing activity is skipped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((PrivacyProtectionActivity) getActivity()).showResult();
        }
        mCutResultView.setText(getResources().getString(R.string.pp_clean_cut_desc, String.valueOf
                (cutNum)));
        presenter.loadAd(getContext());
    }

    /**
     * Reloads only when an ad was shown before and its layout is now GONE; a fragment that never
     * showed an ad requests none here.
     */
    public void updateAdVisibility() {
        if (mAdLayout.getVisibility() == View.GONE && adShown) {
            presenter.loadAd(getContext());
        }
    }

    @Override
    public void setAdVisible(boolean visible) {
        // The null checks cover calls that arrive after the view binding has cleared mAdLayout.
        if (visible) {
            if (mAdLayout != null) {
                adShown = true;
                mAdLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mAdLayout != null) {
                mAdLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_cut_btn, R.id.ll_more_action_btn})
    public void onViewClicked(View v) {
        // Taps that ClickUtils.isFastClick flags are ignored before the id is examined.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cut_btn:
                startCutAnimation();
                break;
            case R.id.ll_more_action_btn:
                openRepairPage(PrivacyProtectionActivity.FROM_MORE_ACTION);
                break;
        }
    }

    /**
     * Records the event and routes to the repair page, passing whereFrom under "whereEnter" so
     * that page receives its entry point.
     */
    public void openRepairPage(String whereFrom) {
        CleanStatistics.recordEvent(getContext(), 193004);
        RouterBuilder.getInstance().build("/clean/permission/repair/old")
                .withString("whereEnter", whereFrom)
                .prepare().navigate();
    }
}
