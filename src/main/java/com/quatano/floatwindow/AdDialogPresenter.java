/*
 * Fills an AdDialogView for one package by resolving the app's label through PackageManager and
 * formatting it into the title. It then adds a text view with the clean suggestion, which
 * onDestroy removes again.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.tortelio.clean.R;

/** Popup for a package: names the app and suggests a clean. */
public class AdDialogPresenter extends CleanPresenter {
    public final AdDialogView view;
    public TextView contentView;

    public AdDialogPresenter(AdDialogView view) {
        this.view = view;
    }

    public void load(String packageName) {
        Context context = view.getActivity();
        // A null package name is treated as empty; any lookup failure, such as
        // NameNotFoundException, leaves the raw name as the label.
        String label = packageName == null ? "" : packageName;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(label, 0);
            label = String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            // Unknown package: its name is shown as it is.
        }
        view.setTitle(context.getString(R.string.ad_dialog_title, label));
        // Only the latest view is tracked, so load should run once per onDestroy; otherwise
        // earlier text views stay attached.
        contentView = new TextView(context);
        contentView.setText(R.string.ad_dialog_content);
        view.addView(contentView);
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (contentView != null) {
            view.removeView(contentView);
            contentView = null;
        }
    }
}
