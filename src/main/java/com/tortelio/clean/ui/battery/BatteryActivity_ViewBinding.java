/*
 * Binds each view field of BatteryActivity to its view by id, and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view. The two-argument one
 * searches any given root view and fills all twelve fields. unbind nulls the fields and its own
 * target, so a second call throws.
 */
package com.tortelio.clean.ui.battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelio.clean.R;
import com.tortelio.clean.widget.BSView;
import com.tortelio.clean.widget.HeaderView;
import com.tortelio.clean.widget.PWheel;
import com.tortelio.clean.widget.RiseNumberTextView;
import com.wikiopen.obf.ViewFinder;

public class BatteryActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind; a null value is how a repeated unbind is detected.
     */
    public BatteryActivity target;

    @UiThread
    public BatteryActivity_ViewBinding(BatteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatteryActivity_ViewBinding(BatteryActivity target, View source) {
        this.target = target;

        // Each lookup passes the id, a label naming the target field and, for typed fields, the
        // expected class; vTheme is a plain View, so it uses the untyped lookup.
        target.headerView = ViewFinder.findRequiredViewAsType(source, R.id.header_battery, "field 'headerView'", HeaderView.class);
        target.lavBatteryScan = ViewFinder.findRequiredViewAsType(source, R.id.lav_battery_scan, "field 'lavBatteryScan'", RelativeLayout.class);
        target.bsvScan = ViewFinder.findRequiredViewAsType(source, R.id.bsv_scan, "field 'bsvScan'", BSView.class);
        target.lavBatteryClean = ViewFinder.findRequiredViewAsType(source, R.id.lav_battery_clean, "field 'lavBatteryClean'", LottieAnimationView.class);
        target.layoutBattery = ViewFinder.findRequiredViewAsType(source, R.id.layout_battery, "field 'layoutBattery'", RelativeLayout.class);
        target.vTheme = ViewFinder.findRequiredView(source, R.id.v_battery_theme, "field 'vTheme'");
        target.tvBatteryPower = ViewFinder.findRequiredViewAsType(source, R.id.tv_battery_power, "field 'tvBatteryPower'", RiseNumberTextView.class);
        target.tvBatteryPowerLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_battery_power_label, "field 'tvBatteryPowerLabel'", TextView.class);
        target.pwLoading = ViewFinder.findRequiredViewAsType(source, R.id.pw_battery_loading, "field 'pwLoading'", PWheel.class);
        target.ivGroupTopAll = ViewFinder.findRequiredViewAsType(source, R.id.iv_group_top_all, "field 'ivGroupTopAll'", ImageView.class);
        target.rvBattery = ViewFinder.findRequiredViewAsType(source, R.id.rv_battery, "field 'rvBattery'", RecyclerView.class);
        target.btnBatterySaver = ViewFinder.findRequiredViewAsType(source, R.id.btn_battery_saver, "field 'btnBatterySaver'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the target can be cleared before its fields are nulled.
        BatteryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After this, the activity's null checks on bsvScan, lavBatteryClean, vTheme and
        // tvBatteryPowerLabel skip their work.
        target.headerView = null;
        target.lavBatteryScan = null;
        target.bsvScan = null;
        target.lavBatteryClean = null;
        target.layoutBattery = null;
        target.vTheme = null;
        target.tvBatteryPower = null;
        target.tvBatteryPowerLabel = null;
        target.pwLoading = null;
        target.ivGroupTopAll = null;
        target.rvBattery = null;
        target.btnBatterySaver = null;
    }
}
