/*
 * Runs the page that shows the notice count, a lock switch and an auto-start permission prompt.
 * refreshSwitchState derives the switch's state from the presenter's notification check, the
 * float-view permission and two stored flags; it runs on load, on resume and after a successful
 * return from settings. Tapping the open-permission button marks the presenter as awaiting
 * settings and shows the settings tip. The next resume clears that mark and opens the permission
 * dialog, whose buttons hide or show the permission views. The activity stays registered on the
 * event bus from loadData until onDestroy.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.BusSubscriber;
import com.quatano.floatwindow.CleanStatistics;
import com.quatano.floatwindow.EventBusUtil;
import com.quatano.floatwindow.PageRouter;
import com.quatano.floatwindow.PermissionDialog;
import com.quatano.floatwindow.PrefsUtil;
import com.quatano.floatwindow.RedPacketPresenter;
import com.quatano.floatwindow.RedPacketView;
import com.quatano.floatwindow.Route;
import com.quatano.floatwindow.SettingsLauncher;
import com.quatano.floatwindow.TextStyler;
import com.fentalix.sdk.join.BaseApplication;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

@Route(path = "/clean/red/packet/old")
public class RedPacketActivity extends BaseActivity<RedPacketPresenter> implements
    View.OnClickListener, RedPacketView, BusSubscriber {

  /**
   * Request code the lock switch's click listener passes to openSettings; onActivityResult matches
   * it and refreshes the switch only on RESULT_OK.
   */
  public static final int REQUEST_OPEN_SETTINGS = 1000;

  @BindView(R.id.header_red_packet) public HeaderView headerRedPacket;
  @BindView(R.id.iv_bg) public ImageView ivBg;
  @BindView(R.id.iv_redpacket_img) public ImageView ivRedpacketImg;
  @BindView(R.id.tv_red_packet_notice_count) public TextView tvRedPacketNoticeCount;
  @BindView(R.id.sc_lock) public SwitchCompat scLock;
  @BindView(R.id.rl_switch) public RelativeLayout rlSwitch;
  @BindView(R.id.iv_red_packet_notice) public ImageView ivRedPacketNotice;
  @BindView(R.id.iv_red_packet_warn_icon) public ImageView ivRedPacketWarnIcon;
  @BindView(R.id.tv_permission_tip) public TextView tvPermissionTip;
  @BindView(R.id.btn_open_permission) public Button btnOpenPermission;
  @BindView(R.id.rl_open_permission) public RelativeLayout rlOpenPermission;
  @BindView(R.id.tv_goto_history) public TextView tvGotoHistory;
  @BindView(R.id.tv_red_packet_has_notice_count) public TextView tvRedPacketHasNoticeCount;
  @BindView(R.id.rl_header) public RelativeLayout rlHeader;
  @BindView(R.id.tv_permission_tip_desc) public TextView tvPermissionTipDesc;
  @BindView(R.id.tv_notice_guide) public TextView tvNoticeGuide;
  @BindView(R.id.tv_red_packet_notice_desc) public TextView tvRedPacketNoticeDesc;

  /**
   * Result of presenter.isNotificationEnabled from the last refreshSwitchState.
   */
  public boolean notificationEnabled = false;

  @Override public RedPacketPresenter createPresenter() {
    return new RedPacketPresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_redpacket;
  }

  @Override public Activity getActivity() {
    return this;
  }

  /**
   * Asks the presenter to refresh; onRefresh and onResume both come through here.
   */
  private void fitSystemWindows() {
    presenter.refresh();
  }

  @Override public void onRefresh() {
    fitSystemWindows();
  }

  @Override public void loadData() {
    EventBusUtil.register(this);
    refreshSwitchState();
    // The switch now has both this click listener and the checked-change listener from initView,
    // so a tap first stores the new state and then logs it and opens settings.
    scLock.setOnClickListener(new LockSwitchClickListener(this));
  }

  @Override public void initView() {
    headerRedPacket.init(getResources().getString(R.string.qhb_main_title), this);
    headerRedPacket.setRightVisibility(View.GONE);
    // The permission views start hidden only once USER_AUTO_ENABLE is stored as true, as the
    // dialog's confirm button does; the false default keeps them shown.
    if (PrefsUtil.getBoolean(getActivity(), "USER_AUTO_ENABLE", false)) {
      setPermissionViewsVisibility(View.GONE);
    } else {
      setPermissionViewsVisibility(View.VISIBLE);
    }

    scLock.setOnCheckedChangeListener(new NotificationSwitchListener(this));

    tvPermissionTipDesc.setText(TextStyler.highlight(tvPermissionTipDesc.getText().toString(),
        getResources().getString(R.string.qhb_tip_running), Color.parseColor("#666666")));

    // Shows 0 until showNoticeCount is called.
    setNoticeCount("0");
    tvPermissionTip.setText(TextStyler.warn(tvPermissionTip.getText().toString(),
        getResources().getString(R.string.qhb_permission_auto_start), Color.parseColor("#FF3838")));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed return from settings leaves the switch as it was.
    if (REQUEST_OPEN_SETTINGS == requestCode) {
      if (resultCode == RESULT_OK) {
        refreshSwitchState();
      }
    }
  }

  private void openPermissionDialog() {
    final PermissionDialog dialog = new PermissionDialog(this);
    // Both buttons of this layout get listeners that also dismiss this dialog.
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_permission_auto, null);
    Button confirmBtn = view.findViewById(R.id.btn_dialog_confirm);
    Button btnCancel = view.findViewById(R.id.btn_dialog_cancel);
    confirmBtn.setOnClickListener(new PermissionConfirmClickListener(this, dialog));
    btnCancel.setOnClickListener(new PermissionCancelClickListener(this, dialog));
    dialog.show(this, view);
  }

  @Override public void onClick(View v) {
    // Only the header's left view and its title close the page; other clicks are ignored.
    if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
      finish();
    }
  }

  @Override public void onDestroy() {
    // Unregisters before super.onDestroy, pairing with the register in loadData.
    EventBusUtil.unregister(this);
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
    fitSystemWindows();
    refreshSwitchState();
    // Returning from the settings page shows the auto-start dialog once.
    if (presenter.isAwaitingSettings()) {
      // Clearing the mark first means the dialog opens once per trip to settings: tap the button,
      // return, and the dialog shows; the next resume only refreshes the notice.
      presenter.setAwaitingSettings(false);
      openPermissionDialog();
    } else {
      presenter.refreshNotice();
    }
  }

  @OnClick({ R.id.tv_notice_guide, R.id.tv_goto_history, R.id.btn_open_permission })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_notice_guide:
        openNoticeGuide();
        break;
      case R.id.tv_goto_history:
        openHistory();
        break;
      case R.id.btn_open_permission:
        CleanStatistics.onEvent(BaseApplication.getInstance(), 140002);
        // Set before the tip is launched, so the resume on return sees it and opens the permission
        // dialog.
        presenter.setAwaitingSettings(true);
        SettingsLauncher.showAutoAlertTip(getActivity(), true);
        break;
      default:
        break;
    }
  }

  private void openNoticeGuide() {
    Intent intent = new Intent(this, RedPacketGuideActivity.class);
    PageRouter.start(getActivity(), intent);
  }

  private void openHistory() {
    Intent intent = new Intent(this, RedPacketHistoryActivity.class);
    PageRouter.start(getActivity(), intent);
  }

  private void refreshSwitchState() {
    // Cached in the field and used as the first input to the decision below.
    notificationEnabled = presenter.isNotificationEnabled();
    boolean hasFloatViewPermission = SettingsLauncher.hasFloatViewPermission(getActivity());

    // The first time both permissions are granted, the switch is turned on and remembered.
    if (notificationEnabled && hasFloatViewPermission
        && !PrefsUtil.getBoolean(getActivity(), "KEY_HAS_OPEN_NOTIFICATION_PERMISSION_ONCE")) {
      PrefsUtil.putBoolean(getActivity(), "KEY_HAS_OPEN_NOTIFICATION_PERMISSION_ONCE", true);
      PrefsUtil.putBoolean(getActivity(), "KEY_HAS_OPEN_NOTIFICATION_PERMISSION", true);
      scLock.setChecked(true);
      return;
    }

    // After the first grant, the switch follows the stored flag only while the float-view
    // permission is held; for example, a stored true with no float permission shows the switch
    // off.
    boolean hasOpenNotificationPermission =
        PrefsUtil.getBoolean(getActivity(), "KEY_HAS_OPEN_NOTIFICATION_PERMISSION")
            && hasFloatViewPermission;
    // Once the first-grant flag is set, turning the switch off here, such as after the float-view
    // permission is lost, also stores false through NotificationSwitchListener.
    scLock.setChecked(hasOpenNotificationPermission);
  }

  private void setPermissionViewsVisibility(int visibility) {
    // The auto-start prompt row, the notice image and its description change together.
    rlOpenPermission.setVisibility(visibility);
    ivRedPacketNotice.setVisibility(visibility);
    tvRedPacketNoticeDesc.setVisibility(visibility);
  }

  // Lets the permission dialog's button listeners toggle the permission views.
  public static void applyPermissionVisibility(RedPacketActivity activity, int visibility) {
    activity.setPermissionViewsVisibility(visibility);
  }

  private void setNoticeCount(String value) {
    tvRedPacketHasNoticeCount.setText(value);
    // The same value goes into the plain count view and, through the qhb_has_notice_count_2 format
    // string, into the second count view.
    tvRedPacketNoticeCount.setText(
        String.format(getResources().getString(R.string.qhb_has_notice_count_2), value));
  }

  @Override
  public void onDismiss() {

  }

  @Override
  public void showNoticeCount(int count) {
    // Counts of 1000 and up are capped: 999 shows "999", while 1000 shows "999+".
    setNoticeCount(count < 1000 ? String.valueOf(count) : "999+");
  }
}
