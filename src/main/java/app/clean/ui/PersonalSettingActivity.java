/*
 * Settings screen with three switches (lock, float view and desktop-only float window) plus a row
 * that opens the notification screen. Each switch hands its changes to the shared presenter
 * through its own listener class, and tapping a row toggles its switch so the same path runs. The
 * PersonalSettingView methods here tick switches, enable or grey out the desktop-only row, and
 * show the two permission dialogs, whose buttons are handled by further listener classes. When a
 * dialog sends the user to system settings, a waiting flag is raised; onResume then checks the
 * permission once and ticks the matching switch if it was granted.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.ConfirmDialog;
import com.quatano.floatwindow.PersonalSettingPresenter;
import com.quatano.floatwindow.PersonalSettingView;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.SettingsLauncher;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

@Route(path = "/clean/personal/setting")
public class PersonalSettingActivity extends BaseActivity<PersonalSettingPresenter> implements PersonalSettingView, View.OnClickListener {

    @BindView(R.id.personal_header) public HeaderView personalHeader;
    @BindView(R.id.sc_lock) public SwitchCompat scLock;
    @BindView(R.id.sc_float_view) public SwitchCompat scFloatView;

    @BindView(R.id.sc_float_window_in_desk) public SwitchCompat scFloatWindowInDesk;
    @BindView(R.id.iv_float_window_in_desk) public ImageView ivFloatWindowInDesk;
    @BindView(R.id.iv_float_view) public ImageView ivFloatView;
    @BindView(R.id.iv_lock) public ImageView ivLock;

    @BindView(R.id.personal_float_window_in_desk) public LinearLayout personalFloatWindowInDesk;
    @BindView(R.id.personal_float_view) public LinearLayout personalFloatView;
    @BindView(R.id.personal_lock) public LinearLayout personalLock;
    @BindView(R.id.personal_notification) public LinearLayout personalNotification;
    @BindView(R.id.tv_notification) public TextView tvNotification;
    @BindView(R.id.iv_notification) public ImageView ivNotification;

    /**
     * Holds the most recently built permission dialog; each show method replaces it.
     */
    public ConfirmDialog dialog;
    /**
     * Raised when the user is sent to overlay settings; onResume reads it and clears it once.
     */
    public boolean waitingFloatResult = false;
    /**
     * Plays the same role for the usage access settings opened from the desktop-only dialog.
     */
    public boolean waitingInDeskResult = false;

    @Override
    public PersonalSettingPresenter createPresenter() {
        // The static getters below hand the inherited presenter field to the listener classes.
        return new PersonalSettingPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    public void loadData() {
        // Each listener fires on user taps and also on setChecked calls that change the state,
        // such as those in onResume and the dialog listeners.
        scLock.setOnCheckedChangeListener(new LockCheckedListener(this));
        scFloatView.setOnCheckedChangeListener(new FloatViewCheckedListener(this));
        scFloatWindowInDesk.setOnCheckedChangeListener(new FloatWindowInDeskCheckedListener(this));

    }

    @Override
    public void initView() {
        setStatusBarColorRes(R.color.common_white);
        // Passing this as the click listener routes header taps to onClick below.
        personalHeader.setup(R.string.action_settings, this);
    }

    private void openNotificationActivity() {
        // Any failure to start the notification screen is caught and printed, so this screen stays
        // open.
        try {
            Intent intent = new Intent();
            intent.setClass(getActivity(), NotificationActivity2.class);
            startActivity(intent);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the header's back arrow and title are handled here; both leave the screen.
        switch (view.getId()) {
            case R.id.header_left:
            case R.id.header_title:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getActivity();
        // The flag is cleared whether or not permission was granted. A denied request therefore
        // leaves the switch unticked, and later resumes skip the check.
        if (waitingFloatResult) {
            if (SettingsLauncher.hasFloatViewPermission(context)) {
                // If the switch was off, ticking it here fires FloatViewCheckedListener, which
                // enables the float view through the presenter.
                scFloatView.setChecked(true);
            }
            waitingFloatResult = false;
        }
        if (waitingInDeskResult) {
            if (SettingsLauncher.isUsageAccessAllowed(getActivity())) {
                // In the same way, this fires FloatWindowInDeskCheckedListener when the switch
                // actually changes.
                scFloatWindowInDesk.setChecked(true);
            }
            waitingInDeskResult = false;
        }
    }

    @OnClick({
            R.id.personal_float_view,
            R.id.personal_float_window_in_desk,
            R.id.personal_lock,
            R.id.personal_notification
    })
    public void onViewClicked(View view) {
        // Row taps call toggle, which flips the switch and runs its checked listener. Tapping the
        // row and tapping the switch therefore behave the same.
        switch (view.getId()) {
            case R.id.personal_float_view:
                scFloatView.toggle();
                break;
            case R.id.personal_float_window_in_desk:
                scFloatWindowInDesk.toggle();
                break;
            case R.id.personal_lock:
                scLock.toggle();
                break;
            case R.id.personal_notification:
                openNotificationActivity();
                break;
        }
    }

    /**
     * These static setters let the dialog listeners raise the waiting flags; the given value is
     * returned unchanged.
     */
    public static boolean setWaitingFloatResult(PersonalSettingActivity activity, boolean b) {
        activity.waitingFloatResult = b;
        return b;
    }

    public static boolean setWaitingInDeskResult(PersonalSettingActivity activity, boolean b) {
        activity.waitingInDeskResult = b;
        return b;
    }

    @Override
    public void setNotificationChecked(boolean isChecked) {
        // Only the notification label changes; its text and color show the on or off state.
        if (isChecked) {
            tvNotification.setText(R.string.notification_open);
            tvNotification.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_highlight_text_color));
        } else {
            tvNotification.setText(R.string.notification_close);
            tvNotification.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_666666));
        }
    }

    @Override
    public void showFloatDialog(boolean hasIgnored) {
        if (getActivity() == null) return;
        // The positive button opens whichever settings are still needed; the negative button
        // unticks the float-view switch.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity()).
                cancelable(false).
                backgroundColor(getActivity().getResources().getColor(android.R.color.white)).
                title(R.string.dialog_float_window_title).
                titleColor(getActivity().getResources().getColor(R.color.black_333)).
                content(R.string.dialog_float_window_content).
                contentColor(getActivity().getResources().getColor(R.color.common_gray2)).
                positiveText(R.string.OK).
                positiveColor(getActivity().getResources().getColor(R.color.function_do_on)).
                negativeText(R.string.cancel_it).
                negativeColor(getActivity().getResources().getColor(R.color.common_gray3)).
                onPositive(new FloatPermissionConfirmListener(this)).
                onNegative(new FloatViewPermissionCancelListener(this));
        // A third, ignore button is added only when hasIgnored is true; it unticks the switch and
        // saves the ignore preference.
        if (hasIgnored) {
            builder
                    .neutralColor(getActivity().getResources().getColor(R.color.common_gray3))
                    .neutralText(R.string.ignore_it).onNeutral(new FloatPermissionIgnoreListener(this));
        }

        dialog = builder.build();
        dialog.show();
    }

    @Override
    public void showInDeskDialog() {

        if (getActivity() == null) return;

        // The positive button opens usage access settings and raises waitingInDeskResult; the
        // negative button unticks the switch and stores the preference as false.
        dialog = new ConfirmDialog.Builder(getActivity()).
                cancelable(false).
                backgroundColor(getActivity().getResources().getColor(android.R.color.white)).
                title(R.string.dialog_float_window_in_desk_title).
                titleColor(getActivity().getResources().getColor(R.color.black_333)).
                content(R.string.dialog_float_window_in_desk_content).
                contentColor(getActivity().getResources().getColor(R.color.common_gray2)).
                positiveText(R.string.OK).
                positiveColor(getActivity().getResources().getColor(R.color.function_do_on)).
                negativeText(R.string.cancel_it).
                negativeColor(getActivity().getResources().getColor(R.color.common_gray3)).
                onPositive(new FloatWindowInDeskConfirmListener(this)).
                onNegative(new FloatWindowInDeskCancelListener(this)).
                build();
        dialog.show();
    }

    @Override
    public void setFloatViewChecked(boolean isChecked) {
        scFloatView.setChecked(isChecked);
    }

    @Override
    public void setInDeskChecked(boolean isChecked) {
        scFloatWindowInDesk.setChecked(isChecked);
    }

    @Override
    public void setInDeskEnabled(boolean isEnabled) {
        // Disabling dims the row to half alpha and turns off both the row and its switch. User
        // taps on either then do nothing, though setChecked in code still changes the switch.
        if (isEnabled) {

            personalFloatWindowInDesk.setEnabled(true);
            scFloatWindowInDesk.setEnabled(true);
            personalFloatWindowInDesk.setAlpha(1f);
        } else {
            personalFloatWindowInDesk.setEnabled(false);
            scFloatWindowInDesk.setEnabled(false);
            personalFloatWindowInDesk.setAlpha(0.5f);
        }
    }

    @Override
    public void setLockChecked(boolean isChecked) {
        scLock.setChecked(isChecked);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * All six static getters return the same inherited presenter field and differ only in name.
     */
    public static PersonalSettingPresenter getLockPresenter(PersonalSettingActivity activity) {
        return activity.presenter;
    }

    public static PersonalSettingPresenter getFloatViewPresenter(PersonalSettingActivity activity) {
        return activity.presenter;
    }

    public static PersonalSettingPresenter getInDeskPresenter(PersonalSettingActivity activity) {
        return activity.presenter;
    }

    public static PersonalSettingPresenter getFloatDialogPresenter(PersonalSettingActivity activity) {
        return activity.presenter;
    }

    public static PersonalSettingPresenter getPermissionPresenter(PersonalSettingActivity activity) {
        return activity.presenter;
    }

    public static PersonalSettingPresenter getIgnorePresenter(PersonalSettingActivity activity) {
        return activity.presenter;
    }
}
