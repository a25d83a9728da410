/*
 * Implements butterknife's Unbinder for RedPacketActivity. The constructor looks up every bound
 * view under a root view and stores it in the activity's public field. For the open-permission
 * button, the history link and the notice guide, it also installs a ViewClickListener that
 * forwards to onViewClicked. Those three views are also kept in this object's fields, so unbind
 * can remove their listeners after the activity's fields have been nulled. A view added to the
 * activity's @BindView fields or @OnClick list needs matching code here.
 */
package app.clean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.quatano.floatwindow.ButterKnifeUtils;
import com.quatano.floatwindow.ViewClickListener;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;

public class RedPacketActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  public RedPacketActivity target;

  /**
   * The clickable views are held here rather than read back from the activity, because unbind
   * clears the activity's fields before it removes their listeners.
   */
  public View openPermissionView;

  public View gotoHistoryView;

  public View noticeGuideView;

  @UiThread public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // The decor view serves as the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    target.headerRedPacket = ButterKnifeUtils.findRequiredViewAsType(source, R.id.header_red_packet, "field 'headerRedPacket'", HeaderView.class);
    target.ivBg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivRedpacketImg = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_redpacket_img, "field 'ivRedpacketImg'", ImageView.class);
    target.tvRedPacketNoticeCount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_red_packet_notice_count, "field 'tvRedPacketNoticeCount'", TextView.class);
    target.scLock = ButterKnifeUtils.findRequiredViewAsType(source, R.id.sc_lock, "field 'scLock'", SwitchCompat.class);
    target.rlSwitch = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.ivRedPacketNotice = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_red_packet_notice, "field 'ivRedPacketNotice'", ImageView.class);
    target.ivRedPacketWarnIcon = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_red_packet_warn_icon, "field 'ivRedPacketWarnIcon'", ImageView.class);
    target.tvPermissionTip = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_permission_tip, "field 'tvPermissionTip'", TextView.class);
    View view;
    // Clickable views are found first as a plain View and then cast, so one lookup serves both the
    // field and the click listener.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_open_permission, "field 'btnOpenPermission' and method 'onViewClicked'");
    target.btnOpenPermission = ButterKnifeUtils.castView(view, R.id.btn_open_permission, "field 'btnOpenPermission'", Button.class);
    openPermissionView = view;
    // Clicks reach onViewClicked, which logs an event, marks the presenter as awaiting settings
    // and shows the settings tip.
    view.setOnClickListener(new ViewClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlOpenPermission = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_open_permission, "field 'rlOpenPermission'", RelativeLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_goto_history, "field 'tvGotoHistory' and method 'onViewClicked'");
    target.tvGotoHistory = ButterKnifeUtils.castView(view, R.id.tv_goto_history, "field 'tvGotoHistory'", TextView.class);
    gotoHistoryView = view;
    // Forwards to onViewClicked, which opens the history page.
    view.setOnClickListener(new ViewClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRedPacketHasNoticeCount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_red_packet_has_notice_count, "field 'tvRedPacketHasNoticeCount'", TextView.class);
    target.rlHeader = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvPermissionTipDesc = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_permission_tip_desc, "field 'tvPermissionTipDesc'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_notice_guide, "field 'tvNoticeGuide' and method 'onViewClicked'");
    target.tvNoticeGuide = ButterKnifeUtils.castView(view, R.id.tv_notice_guide, "field 'tvNoticeGuide'", TextView.class);
    noticeGuideView = view;
    // Forwards to onViewClicked, which opens the notice guide page.
    view.setOnClickListener(new ViewClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRedPacketNoticeDesc = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_red_packet_notice_desc, "field 'tvRedPacketNoticeDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // unbind may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.headerRedPacket = null;
    target.ivBg = null;
    target.ivRedpacketImg = null;
    target.tvRedPacketNoticeCount = null;
    target.scLock = null;
    target.rlSwitch = null;
    target.ivRedPacketNotice = null;
    target.ivRedPacketWarnIcon = null;
    target.tvPermissionTip = null;
    target.btnOpenPermission = null;
    target.rlOpenPermission = null;
    target.tvGotoHistory = null;
    target.tvRedPacketHasNoticeCount = null;
    target.rlHeader = null;
    target.tvPermissionTipDesc = null;
    target.tvNoticeGuide = null;
    target.tvRedPacketNoticeDesc = null;

    // Listeners are removed through the stored references, since the activity's fields were just
    // nulled; the references are then dropped too.
    openPermissionView.setOnClickListener(null);
    openPermissionView = null;
    gotoHistoryView.setOnClickListener(null);
    gotoHistoryView = null;
    noticeGuideView.setOnClickListener(null);
    noticeGuideView = null;
  }
}
