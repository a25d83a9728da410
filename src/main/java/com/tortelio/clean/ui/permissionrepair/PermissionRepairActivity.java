/*
 * Shows a permission repair screen. When the view is set up it reports an entry event, sets the
 * header and opens a dialog offering a one-tap repair. Each resume asks the presenter to re-check
 * permissions, posts a PermissionChangedEvent and may show an auto-start dialog, depending on
 * presenter state. setPermissions takes a boolean array and shows, for each permission row, either
 * an enabled label or a tip icon, plus the number of missing permissions. Clicks on a row or on
 * the repair button are reported and then handed to the matching presenter method.
 */
package com.tortelio.clean.ui.permissionrepair;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelio.clean.R;
import com.tortelio.clean.base.BaseActivity;
import com.tortelio.clean.widget.HeaderView;
import org.greenrobot.eventbus.EventBus;
import com.wikiopen.obf.EventReporter;
import com.wikiopen.obf.ExitDialogManager;
import com.wikiopen.obf.FloatViewManager;
import com.wikiopen.obf.PermissionChangedEvent;
import com.wikiopen.obf.PermissionChecker;
import com.wikiopen.obf.PermissionRepairPresenter;
import com.wikiopen.obf.PermissionRepairView;
import com.wikiopen.obf.PreferenceHelper;

import java.util.HashMap;

/**
 * 权限修复页面
 */
public class PermissionRepairActivity extends BaseActivity<PermissionRepairPresenter, PermissionRepairView> implements PermissionRepairView {


    @BindView(R.id.header)
    public HeaderView header;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    /**
     * Each permission row pairs a label shown when the permission is granted with a tip icon shown
     * when it is not, and the LinearLayout is the row's click target.
     */
    @BindView(R.id.floatview_enable)
    public TextView floatviewEnable;
    @BindView(R.id.floatview_enable_tip)
    public ImageView floatviewEnableTip;
    @BindView(R.id.floatview)
    public LinearLayout floatview;
    @BindView(R.id.floatview_in_desk_enable)
    public TextView floatviewInDeskEnable;
    @BindView(R.id.floatview_in_desk_enable_tip)
    public ImageView floatviewInDeskEnableTip;
    @BindView(R.id.floatview_in_desk)
    public LinearLayout floatviewInDesk;

    @BindView(R.id.notification_enable)
    public TextView notificationEnable;
    @BindView(R.id.notification_enable_tip)
    public ImageView notificationEnableTip;
    @BindView(R.id.notification)
    public LinearLayout notification;

    @BindView(R.id.auto_enable)
    public TextView autoEnable;
    @BindView(R.id.auto_enable_tip)
    public ImageView autoEnableTip;
    @BindView(R.id.auto)
    public LinearLayout auto;

    @BindView(R.id.fast_clean)
    public TextView fastClean;



    @Override
    public int initLayoutId() {
        return R.layout.activity_permissionrepair;
    }


    @Override
    public PermissionRepairPresenter initPresenter() {
        // The presenter receives this activity as its view.
        return new PermissionRepairPresenter(this);
    }


    @Override
    public void initView() {
        // The entry source extra may be absent, and then null is stored, which a HashMap accepts
        // as a value.
        String where = getIntent().getStringExtra("WHERE_ENTER");
        HashMap<String, String> data = new HashMap<>();
        data.put("from", where);
        EventReporter.report(this, 110001, data);


        // The header's back action only finishes this screen.
        header.setTitle(getResources().getString(R.string.permission_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The repair dialog opens every time initView runs.
        showPermissionActivity();
    }

    @Override
    public void initData() {

    }

    @Override
    public Activity getActivity() {
        // Lets the view interface reach this screen as an Activity.
        return this;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Only results with request code 300 are handled, and only if overlay permission is now
        // granted. In that case the desk-only float view preference is switched on and the float
        // view is shown through the application context.
        if (requestCode == 300 && PermissionChecker.hasOverlayPermission(this)) {
            PreferenceHelper.putBoolean(this, "FLOAT_VIEW_ONLY_IN_DESK_SWITCH", true);
            FloatViewManager.getInstance(this.getApplicationContext()).show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any exception in these steps is printed and the rest of the block is skipped, so
        // resuming the screen is not interrupted.
        try {
            mPresenter.checkPermissions();
            // The event is posted after checkPermissions, on every resume, whether or not anything
            // changed.
            EventBus.getDefault().post(new PermissionChangedEvent());
            if (mPresenter.shouldShowAutoDialog()) {
                // The pending flag is cleared before the dialog is built. The else branch marks
                // the dialog handled without showing anything.
                mPresenter.setAutoDialogPending(false);
                showAutoPermissionDialog();
            } else {
                mPresenter.markAutoDialogHandled();
            }
            // Runs on both branches, after the dialog decision.
            mPresenter.updateAutoEnableState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.floatview, R.id.floatview_in_desk, R.id.notification, R.id.auto, R.id.fast_clean})
    public void onViewClicked(View view) {
        // One map serves every case, and the repair case reports without it.
        HashMap<String, String> data = new HashMap<>();
        switch (view.getId()) {
            //悬浮窗权限
            case R.id.floatview:
                data.put("from", "floatview");
                EventReporter.report(this, 110002, data);
                mPresenter.openFloatViewSettings();
                break;
            //桌面悬浮窗权限
            case R.id.floatview_in_desk:
                data.put("from", "floatview_in_desk");
                EventReporter.report(this, 110002, data);
                mPresenter.openFloatViewInDeskSettings();
                break;
            //通知栏权限
            case R.id.notification:
                data.put("from", "notification");
                EventReporter.report(this, 110002, data);
                mPresenter.openNotificationSettings();
                break;
            //自启动权限
            case R.id.auto:
                data.put("from", "auto");
                EventReporter.report(this, 110002, data);
                mPresenter.openAutoSettings();
                break;
            //一键修复
            case R.id.fast_clean:
                // The repair report carries no extra data.
                EventReporter.report(this, 110003);
                mPresenter.startFastClean();
                break;
        }
    }


    @Override
    public void setPermissions(boolean[] permissions) {
        // A null array or one shorter than four is ignored and leaves the screen unchanged. Index
        // 0 drives the float view row, 1 the desk float view, 2 auto-start and 3 notification.
        if (permissions != null && permissions.length >= 4) {
            setToggleVisibility(floatviewEnable, floatviewEnableTip, permissions[0]);
            setToggleVisibility(floatviewInDeskEnable, floatviewInDeskEnableTip, permissions[1]);
            setToggleVisibility(autoEnable, autoEnableTip, permissions[2]);
            setToggleVisibility(notificationEnable, notificationEnableTip, permissions[3]);
            // The count covers every false entry in the whole array, including any past index 3.
            // For example, {true, false, true, false} sets the label to 2.
            int len = 0;
            for (boolean per : permissions) {
                if (!per) {
                    len += 1;
                }
            }
            tvNum.setText("" + len);
        }
    }

    public void showPermissionActivity() {
        final ExitDialogManager dialog = new ExitDialogManager(this);
        // The layout is inflated with no parent, which the lint suppression allows.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
        //设置弹出框点击事件
        Button dialog_confirm = (Button) dialogView.findViewById(R.id.btn_dialog_confirm);
        ImageView dialog_close = (ImageView) dialogView.findViewById(R.id.dialog_permission_close);
        // Confirm runs the same report-and-repair steps as the fast_clean button, then dismisses
        // the dialog.
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.report(PermissionRepairActivity.this, 110003);
                mPresenter.startFastClean();
                dialog.dismiss();
            }
        });
        // Close only dismisses the dialog, with no report and no repair.
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show(this, dialogView);
    }


    /**
     * Exactly one view of the pair is visible: the label when the permission is granted, the tip
     * when it is not. If either view is null, nothing changes.
     */
    private void setToggleVisibility(TextView enableView, ImageView tipView, boolean isChecked) {
        if (enableView == null || tipView == null) {
            return;
        }
        enableView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        tipView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }


    private void showAutoPermissionDialog() {
        final ExitDialogManager dialog = new ExitDialogManager(this);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_permission_auto, null);
        Button confirmButton = (Button) dialogView.findViewById(R.id.btn_dialog_confirm);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_dialog_cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opt-in is written before updateAutoEnableState is called, and the dialog is
                // then marked handled before it is dismissed.
                PreferenceHelper.putBoolean(PermissionRepairActivity.this, "USER_AUTO_ENABLE", true);
                mPresenter.updateAutoEnableState();
                mPresenter.markAutoDialogHandled();
                dialog.dismiss();
                EventReporter.report(PermissionRepairActivity.this, 110005);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also marks the dialog handled but writes no preference, and it reports a
                // different event from confirm.
                mPresenter.markAutoDialogHandled();
                dialog.dismiss();
                EventReporter.report(PermissionRepairActivity.this, 110006);
            }
        });

        dialog.show(this, dialogView);
    }
}
