/*
 * Click listener that asks ImageCompressUtils to open storage settings for the held activity.
 */
package app.clean.ui;

import android.view.View;

import com.quatano.floatwindow.ClickHelper;
import com.quatano.floatwindow.ImageCompressUtils;

public class SettingsClickListener implements ClickHelper.ClickListener {

    public final CompressPicturesActivity activity;

    public SettingsClickListener(CompressPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click makes the same call, passing the activity and the fixed code 10001.
        ImageCompressUtils.openStorageSettings(activity, 10001);
    }
}
