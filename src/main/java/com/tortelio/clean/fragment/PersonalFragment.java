/*
 * Runs the settings screen. It binds its rows and switches, sends each switch change and row tap
 * to a PersonalPresenter, and gets back switch states, the notification label and permission
 * dialogs through the PersonalView methods it implements. A tap on a switch's row calls toggle on
 * that switch, so any change of checked state reaches the presenter through the listeners set in
 * initData. Floating-window permission is followed while the user is in system screens. One dialog
 * sets overlayRequestPending, which onResume reports. The other starts a request with code 300,
 * which onActivityResult reports. The EventBus registration made in initView is released in
 * onDestroyView, and each RefreshEvent makes the presenter refresh its state.
 */
package com.tortelio.clean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tortelio.clean.R;
import com.tortelio.clean.activity.AboutUsActivity;
import com.tortelio.clean.activity.NotificationActivity;
import com.tortelio.clean.activity.WebActivity;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.base.BaseFragment;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.CommonDialog;
import com.wikiopen.obf.DialogAction;
import com.wikiopen.obf.EventBus;
import com.wikiopen.obf.PermissionHelper;
import com.wikiopen.obf.PersonalPresenter;
import com.wikiopen.obf.PersonalView;
import com.wikiopen.obf.PreferenceHelper;
import com.wikiopen.obf.RefreshEvent;
import com.wikiopen.obf.Subscribe;
import com.wikiopen.obf.ThreadMode;
import com.wikiopen.obf.UpdateHelper;

public class PersonalFragment extends BaseFragment<PersonalPresenter, PersonalView> implements PersonalView {

    public String tag = PersonalFragment.class.getSimpleName();
    @BindView(R.id.personal_header)
    public HeaderView headerView;
    @BindView(R.id.personal_share)
    public RelativeLayout personalShare;
    @BindView(R.id.personal_update)
    public RelativeLayout personalUpdate;
    @BindView(R.id.personal_about)
    public RelativeLayout personalAbout;
    @BindView(R.id.personal_privacy_policy)
    public RelativeLayout personalPrivacyPolicy;
    @BindView(R.id.iv_term_of_use)
    public ImageView ivTermOfUse;
    @BindView(R.id.personal_term_of_use)
    public RelativeLayout personalTermOfUse;
    @BindView(R.id.personal_notification)
    public RelativeLayout personalNotification;
    @BindView(R.id.tv_notification)
    public TextView tvNotification;

    /** 锁屏设置 */
    @BindView(R.id.sc_lock)
    public SwitchCompat scLock;

    @BindView(R.id.sc_float_view)
    public SwitchCompat scFloatView;

    @BindView(R.id.sc_float_window_in_desk)
    public SwitchCompat scFloatViewInDesk;

    @BindView(R.id.personal_float_window_in_desk)
    public RelativeLayout floatViewInDeskLayout;

    @BindView(R.id.personal_lock)
    public RelativeLayout personalLockLayout;

    @BindView(R.id.personal_float_view)
    public View mFloatViewSetting;

    /**
     * Holds the permission dialog shown most recently; each show call replaces the earlier
     * reference.
     */
    public CommonDialog dialog;

    // 避免onResume中重复检查悬浮窗状态
    public boolean resumeHandled = false;

    // 已打开悬浮窗权限设置页，等待返回后上报结果
    private boolean overlayRequestPending = false;

    /**
     * Clears resumeHandled so the next onResume can run its check again. It then asks the
     * presenter to check the floating view only while the FLOAT_VIEW_SWITCH preference is false,
     * which is also the default when the key is unset. The getContext test skips the whole check
     * when the fragment is detached.
     */
    private void refreshFloatViewState() {
        resumeHandled = false;
        if (getContext() != null && !PreferenceHelper.getBoolean(getContext(), "FLOAT_VIEW_SWITCH", false)) {
            mPresenter.onFloatViewCheck();
        }
    }

    /**
     * 分享app
     */
    private void shareApp() {
        // Any exception while building or launching the share is caught and printed rather than
        // thrown.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.personal_share));
            // The text is the share-content string followed at once by the app name, then a space
            // and a fixed download address; there is no separator between the first two parts.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.personal_share_content) + getString(R.string.app_name) + " https://share.example/download");
            // The chooser lets the user pick the target app each time, with the share string as
            // its heading.
            startActivity(Intent.createChooser(intent, getString(R.string.personal_share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关于我们
     */
    private void openAboutUs() {
        // The host context is cast to BaseActivity to use its animated start, so this fragment
        // must be hosted by a BaseActivity.
        Intent intent = new Intent(getContext(), AboutUsActivity.class);
        ((BaseActivity) getContext()).startActivityWithAnim(intent);
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        ToastUtils.showShort(R.string.update_tip);
        UpdateHelper.checkUpdate(getContext(),true);
    }

    /**
     * 查看使用条款
     */
    private void openTermOfUse() {
        try {
            Intent intent = new Intent();
            // Sends the page in the html extra and the heading in the title extra, the same keys
            // openPrivacyPolicy uses, so both open WebActivity with different content.
            intent.putExtra("html", getString(R.string.term_of_use_html));
            intent.putExtra("title", getString(R.string.personal_term_of_use));
            intent.setClass(getContext(), WebActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the fragment an empty arguments bundle, so getArguments returns a bundle even though
     * no keys are set.
     */
    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PersonalPresenter initPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_personal;
    }


    @Override
    public void initData() {
        // Each switch sends every checked-state change to the presenter. The change can come from
        // a drag, from a row tap through toggle, or from setChecked in the setters below. Because
        // setChecked notifies the listener whenever the state actually changes, presenter-driven
        // updates also come back into these callbacks.
        scLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                mPresenter.onLockToggled(checked);
            }
        });
        scFloatView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                mPresenter.onFloatViewToggled(checked);
            }
        });
        scFloatViewInDesk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                mPresenter.onFloatViewInDeskToggled(checked);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        headerView.setTitle(R.string.personal_setting);
        headerView.getHeaderTitle().setTextColor(getResources().getColor(R.color.color_333333));
        // This registration pairs with the unregister in onDestroyView, so each view creation adds
        // one subscription and each view teardown removes it.
        EventBus.getDefault().register(this);
        // The lock, floating-view and in-desk rows start hidden; in this class only GONE is ever
        // applied to them.
        personalLockLayout.setVisibility(View.GONE);
        mFloatViewSetting.setVisibility(View.GONE);
        floatViewInDeskLayout.setVisibility(View.GONE);
     }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从悬浮窗权限设置页返回
        if (requestCode == 300) {
            if (mPresenter != null) {
                mPresenter.onReturnFromSettings();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and mirrors the register in initView; without it, later RefreshEvent
        // posts could still reach this fragment after its views are released.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        mPresenter.refreshState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the overlay permission state once after the user returns from the request screen
        // opened by the floating-window dialog. The flag is cleared first so later resumes do not
        // report again. This step comes before the check below, so the presenter has the new state
        // before shouldShowFloatViewPermission is asked.
        if (overlayRequestPending) {
            overlayRequestPending = false;
            mPresenter.onOverlayGranted(PermissionHelper.isOverlayPermissionGranted(getContext()));
        }
        // resumeHandled limits the check to one run until the page is shown again. Example: first
        // resume runs the check and sets the flag; leaving and coming back skips it;
        // setUserVisibleHint(true) calls refreshFloatViewState, which clears the flag, so the next
        // resume checks again.
        if (mPresenter.shouldShowFloatViewPermission() && !resumeHandled) {
            refreshFloatViewState();
            resumeHandled = true;
        }
    }

    @OnClick({R.id.personal_share, R.id.personal_update, R.id.personal_about,
            R.id.personal_notification, R.id.personal_lock,
            R.id.personal_float_view, R.id.personal_float_window_in_desk,
            R.id.personal_privacy_policy, R.id.personal_term_of_use})
    public void onViewClicked(View view) {
        // The nine ids match the @OnClick list. Taps on the lock, floating-view and in-desk rows
        // do not call the presenter directly: they toggle the switch, and the listener from
        // initData makes the call.
        switch (view.getId()) {
            case R.id.personal_share:
                shareApp();
                break;
            case R.id.personal_update:
                checkUpdate();
                break;
            case R.id.personal_about:
                openAboutUs();
                break;
            case R.id.personal_privacy_policy:
                openPrivacyPolicy();
                break;
            case R.id.personal_term_of_use:
                openTermOfUse();
                break;
            case R.id.personal_notification:
                openNotification();
                break;
            case R.id.personal_lock:
                scLock.toggle();
                break;
            case R.id.personal_float_view:
                scFloatView.toggle();
                break;
            case R.id.personal_float_window_in_desk:
                scFloatViewInDesk.toggle();
                break;
        }
    }

    @Override
    public void setFloatViewInDeskLayout(boolean enable) {
        // Disabling greys the row to half opacity and disables both the row and its switch, so
        // neither a row tap nor a direct tap on the switch changes anything.
        if (enable) {
            floatViewInDeskLayout.setEnabled(true);
            scFloatViewInDesk.setEnabled(true);
            floatViewInDeskLayout.setAlpha(1.0f);
        } else {
            floatViewInDeskLayout.setEnabled(false);
            scFloatViewInDesk.setEnabled(false);
            floatViewInDeskLayout.setAlpha(0.5f);
        }
    }

    @Override
    public void setFloatViewInDeskSwitch(boolean value) {
        scFloatViewInDesk.setChecked(value);
    }

    @Override
    public void setFloatViewSwitch(boolean value) {
        scFloatView.setChecked(value);
    }

    @Override
    public void setLockSwitch(boolean value) {
        scLock.setChecked(value);
    }

    @Override
    public void setNotificationText(boolean value) {
        // true shows the open label in text_select; false shows the closed label in color_666666.
        if (value) {
            tvNotification.setText(R.string.notification_open);
            tvNotification.setTextColor(ContextCompat.getColor(getContext(), R.color.text_select));
        } else {
            tvNotification.setText(R.string.notification_close);
            tvNotification.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // True when the page becomes visible to the user, as pager adapters report it. It runs the
        // floating-view check and clears resumeHandled so the next onResume may check too.
        if (isVisibleToUser) {
            refreshFloatViewState();

            // While CLOUD_DISABLE_ALL_KEY is set, the notification and lock rows are hidden each
            // time the page is shown; clearing the flag does not show them again here.
            if (PreferenceHelper.getBoolean(getActivity(),"CLOUD_DISABLE_ALL_KEY",false)){
                personalNotification.setVisibility(View.GONE);
                personalLockLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showPermissionForFloatWindowDialog(final boolean showIgnoreBtn) {
        // Returns with no dialog when detached, because every builder step below reads colors
        // through the context.
        if (getContext() == null) {
            return;
        }
        // cancelable(false) keeps back presses and outside taps from closing it, so the user
        // leaves through its buttons.
        CommonDialog.Builder builder = new CommonDialog.Builder(getContext())
                .cancelable(false)
                .backgroundColor(getContext().getResources().getColor(android.R.color.white))
                .title(R.string.dialog_float_window_title)
                .titleColor(getContext().getResources().getColor(R.color.black_333))
                .content(R.string.dialog_float_window_content)
                .contentColor(getContext().getResources().getColor(R.color.common_gray2))
                .positiveText(R.string.OK)
                .positiveColor(getContext().getResources().getColor(R.color.function_do_on))
                .negativeText(R.string.cancel_it)
                .negativeColor(getContext().getResources().getColor(R.color.common_gray3))
                .onPositive(new CommonDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull CommonDialog dialog, @NonNull DialogAction which) {
                        // 处理权限
                        if (!PermissionHelper.isOverlayPermissionGranted(getContext())) {
                            // The pending flag is set right after the request is started; the
                            // first onResume after the user returns reads it and reports the
                            // result.
                            PermissionHelper.requestOverlayPermission(getActivity());
                            // The presenter is told the overlay permission result when the
                            // fragment resumes after the request screen.
                            overlayRequestPending = true;
                        }
                        // Checked apart from the overlay, so when both permissions are missing the
                        // overlay request and the app settings screen are both started, one after
                        // the other.
                        if (!PermissionHelper.isAppUsageGranted(getContext())) {
                            PermissionHelper.openAppSettings(getContext());
                        }
                    }
                })
                .onNegative(new CommonDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull CommonDialog dialog, @NonNull DialogAction which) {
                        // If the switch was on, unchecking it first calls
                        // onFloatViewToggled(false) through the listener, and only then does
                        // onFloatViewDenied run.
                        setFloatViewSwitch(false);
                        mPresenter.onFloatViewDenied(getContext());
                    }
                });
        // The ignore button exists only when showIgnoreBtn is true. It does what cancel does and
        // also stores FLOAT_VIEW_SWITCH_IGNORE as true.
        if (showIgnoreBtn) {
            builder.neutralColor(getContext().getResources().getColor(R.color.common_gray3))
                    .neutralText(R.string.ignore_it)
                    .onNeutral(new CommonDialog.ButtonCallback() {
                        @Override
                        public void onClick(@NonNull CommonDialog dialog, @NonNull DialogAction which) {
                            setFloatViewSwitch(false);
                            mPresenter.onFloatViewDenied(getContext());

                            // 保存忽略标识
                            PreferenceHelper.putBoolean(
                                    getContext(),
                                    "FLOAT_VIEW_SWITCH_IGNORE",
                                    true);
                        }
                    });
        }
        // show returns the dialog, which is kept in the field in place of any earlier one.
        dialog = builder.show();
    }

    @Override
    public void showPermissionForFloatWindowInDeskDialog() {
        if (getContext() == null) {
            return;
        }
        // Unlike the floating-window dialog, OK here starts a request with code 300, so its
        // outcome comes back through onActivityResult rather than through the pending flag in
        // onResume.
        dialog = new CommonDialog.Builder(getContext())
                .cancelable(false)
                .backgroundColor(getContext().getResources().getColor(android.R.color.white))
                .title(R.string.dialog_float_window_in_desk_title)
                .titleColor(getContext().getResources().getColor(R.color.black_333))
                .content(R.string.dialog_float_window_in_desk_content)
                .contentColor(getContext().getResources().getColor(R.color.common_gray2))
                .positiveText(R.string.OK)
                .positiveColor(getContext().getResources().getColor(R.color.function_do_on))
                .negativeText(R.string.cancel_it)
                .negativeColor(getContext().getResources().getColor(R.color.common_gray3))
                .onPositive(new CommonDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull CommonDialog dialog, @NonNull DialogAction which) {
                        // 请求权限
                        PermissionHelper.requestOverlayPermissionForResult(getActivity(), 300);
                    }
                })
                .onNegative(new CommonDialog.ButtonCallback() {
                    @Override
                    public void onClick(@NonNull CommonDialog dialog, @NonNull DialogAction which) {
                        // Cancel writes FLOAT_VIEW_ONLY_IN_DESK_SWITCH as false directly. If the
                        // switch was checked, unchecking it also reaches
                        // onFloatViewInDeskToggled(false).
                        scFloatViewInDesk.setChecked(false);
                        PreferenceHelper.putBoolean(getContext(), "FLOAT_VIEW_ONLY_IN_DESK_SWITCH", false);
                    }
                })
                .show();
    }

    /** 跳转通知页面 **/
    private void openNotification(){
        // A failure to start NotificationActivity is caught and printed, so the tap then has no
        // visible effect.
        try{
            Intent intent = new Intent();
            intent.setClass(getContext(), NotificationActivity.class);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 查看隐私策略
     */
    private void openPrivacyPolicy() {
        try {
            Intent intent = new Intent();
            // Same extras as openTermOfUse, with the privacy policy page and title.
            intent.putExtra("html", getString(R.string.privacy_policy_html));
            intent.putExtra("title", getString(R.string.personal_privacy_policy));
            intent.setClass(getContext(), WebActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
