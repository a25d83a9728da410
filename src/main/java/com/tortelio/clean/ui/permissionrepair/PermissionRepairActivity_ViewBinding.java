/*
 * Binds the permission repair screen's views by id into the activity's public fields and connects
 * the four permission rows and the repair button to its onViewClicked. The constructor performs
 * every lookup at once, starting from a root view. unbind later clears those fields and detaches
 * each click listener. It may run only once, since a second call throws.
 */
package com.tortelio.clean.ui.permissionrepair;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tortelio.clean.R;
import com.tortelio.clean.widget.HeaderView;
import com.wikiopen.obf.ClickListener;
import com.wikiopen.obf.ViewFinder;

public class PermissionRepairActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already gone.
   */
  public PermissionRepairActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields have been set to null.
   */
  public View floatviewClickView;
  public View floatviewInDeskClickView;
  public View notificationClickView;
  public View autoClickView;
  public View fastCleanClickView;

  @UiThread
  public PermissionRepairActivity_ViewBinding(PermissionRepairActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionRepairActivity_ViewBinding(final PermissionRepairActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are looked up and cast in one call, and the string names the field being
    // filled.
    target.header = ViewFinder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
    target.tvDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.floatviewEnable = ViewFinder.findRequiredViewAsType(source, R.id.floatview_enable, "field 'floatviewEnable'", TextView.class);
    target.floatviewEnableTip = ViewFinder.findRequiredViewAsType(source, R.id.floatview_enable_tip, "field 'floatviewEnableTip'", ImageView.class);
    // Clickable rows are first found as plain views and then cast for the field, so the same
    // object is stored, kept for unbind and given the listener.
    view = ViewFinder.findRequiredView(source, R.id.floatview, "field 'floatview' and method 'onViewClicked'");
    target.floatview = ViewFinder.castView(view, R.id.floatview, "field 'floatview'", LinearLayout.class);
    floatviewClickView = view;
    // doClick forwards the view to onViewClicked, which chooses the action by the view's id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.floatviewInDeskEnable = ViewFinder.findRequiredViewAsType(source, R.id.floatview_in_desk_enable, "field 'floatviewInDeskEnable'", TextView.class);
    target.floatviewInDeskEnableTip = ViewFinder.findRequiredViewAsType(source, R.id.floatview_in_desk_enable_tip, "field 'floatviewInDeskEnableTip'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.floatview_in_desk, "field 'floatviewInDesk' and method 'onViewClicked'");
    target.floatviewInDesk = ViewFinder.castView(view, R.id.floatview_in_desk, "field 'floatviewInDesk'", LinearLayout.class);
    floatviewInDeskClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.notificationEnable = ViewFinder.findRequiredViewAsType(source, R.id.notification_enable, "field 'notificationEnable'", TextView.class);
    target.notificationEnableTip = ViewFinder.findRequiredViewAsType(source, R.id.notification_enable_tip, "field 'notificationEnableTip'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = ViewFinder.castView(view, R.id.notification, "field 'notification'", LinearLayout.class);
    notificationClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.autoEnable = ViewFinder.findRequiredViewAsType(source, R.id.auto_enable, "field 'autoEnable'", TextView.class);
    target.autoEnableTip = ViewFinder.findRequiredViewAsType(source, R.id.auto_enable_tip, "field 'autoEnableTip'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.auto, "field 'auto' and method 'onViewClicked'");
    target.auto = ViewFinder.castView(view, R.id.auto, "field 'auto'", LinearLayout.class);
    autoClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.fast_clean, "field 'fastClean' and method 'onViewClicked'");
    // The repair button is cast to TextView to match the activity field's type.
    target.fastClean = ViewFinder.castView(view, R.id.fast_clean, "field 'fastClean'", TextView.class);
    fastCleanClickView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionRepairActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the binding stops holding the activity.
    this.target = null;

    target.header = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.tvNum = null;
    target.floatviewEnable = null;
    target.floatviewEnableTip = null;
    target.floatview = null;
    target.floatviewInDeskEnable = null;
    target.floatviewInDeskEnableTip = null;
    target.floatviewInDesk = null;
    target.notificationEnable = null;
    target.notificationEnableTip = null;
    target.notification = null;
    target.autoEnable = null;
    target.autoEnableTip = null;
    target.auto = null;
    target.fastClean = null;

    // Removing the listeners drops the anonymous ClickListeners, each of which captured target and
    // would otherwise keep the activity reachable through these views.
    floatviewClickView.setOnClickListener(null);
    floatviewClickView = null;
    floatviewInDeskClickView.setOnClickListener(null);
    floatviewInDeskClickView = null;
    notificationClickView.setOnClickListener(null);
    notificationClickView = null;
    autoClickView.setOnClickListener(null);
    autoClickView = null;
    fastCleanClickView.setOnClickListener(null);
    fastCleanClickView = null;
  }
}
