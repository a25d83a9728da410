/*
 * Maps each broadcast action to app work. Four actions are handled: removal and install each post
 * a PackageChangeEvent and open AppInstallResultActivity with the matching type, replace only
 * posts the event, and user-present calls the push unlock. Every other action is only logged.
 */
package app.clean.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentalix.sdk.middle.open.HopeSDKClub;
import com.quatano.floatwindow.LogUtil;
import com.quatano.floatwindow.PackageChangeEvent;
import com.quatano.floatwindow.TimingAdManager;

/**
 * The application's receiver of the SDK layer's broadcasts (service running, user present, screen
 * on, package changes, lock closed): package changes go on the app's event bus as
 * {@link PackageChangeEvent}s, the screen events to the news-push facade.
 */
public class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action returns before logging, so nothing downstream sees a
        // null action.
        String action = intent == null ? null : intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        LogUtil.log(MainApplication.getTag(), "ActionReceiver " + action);
        switch (action) {
            case "BASE_DEV_PACKAGE_REMOVE":
                postPackage(intent, "remove");
                AppInstallResultActivity.show(context, intent, AppInstallResultActivity.TYPE_UNINSTALL);
                break;
            case "BASE_DEV_PACKAGE_ADDED":
                postPackage(intent, "add");
                AppInstallResultActivity.show(context, intent, AppInstallResultActivity.TYPE_INSTALL);
                break;
            case "BASE_DEV_PACKAGE_REPLACED":
                postPackage(intent, "replace");
                break;
            case "BASE_USER_PRESENT":
                HopeSDKClub.Push.unlock(context);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the package name from the intent's data string first and falls back to the
     * "packageName" extra. The data string is used whole, with no scheme stripped. If both are
     * empty, nothing is posted.
     */
    private void postPackage(Intent intent, String kind) {
        String packageName = intent.getDataString();
        if (TextUtils.isEmpty(packageName)) {
            packageName = intent.getStringExtra("packageName");
        }
        if (!TextUtils.isEmpty(packageName)) {
            TimingAdManager.getInstance().post(new PackageChangeEvent(packageName, kind));
        }
    }
}
