/*
 * Builds the popup's title and a content TextView from a CleanData record, and removes that
 * TextView again on destroy.
 */
package com.wikiopen.obf;

import android.content.Context;
import android.widget.TextView;

import com.quatano.floatwindow.BasePresenter;
import com.quatano.floatwindow.ByteFormatter;
import com.tortelio.clean.R;

/** Fills the uninstall popup: names the removed app and the size of what it left behind. */
public class UninstallCleanPresenter extends BasePresenter<UninstallCleanView> {
    public final UninstallCleanView cleanView;
    public TextView contentView;

    public UninstallCleanPresenter(UninstallCleanView view) {
        this.cleanView = view;
    }

    public void loadCleanData(CleanData data) {
        Context context = cleanView.getActivity();
        // Falls back to the package name when no app name is set; String.valueOf turns a null
        // package name into the text null.
        String name = data.appName != null ? data.appName : String.valueOf(data.packageName);
        cleanView.setDialogTitleTextViewValue(context.getString(R.string.uninstall_clean_title, name));
        // Kept in a field so onDestroy can take this same view out of the popup.
        contentView = new TextView(context);
        contentView.setText(context.getString(R.string.uninstall_clean_content, ByteFormatter.format(data.size).toString()));
        cleanView.addView(contentView);
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (contentView != null) {
            cleanView.removeView(contentView);
            // Nulled so a second onDestroy does nothing.
            contentView = null;
        }
    }
}
