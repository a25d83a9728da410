/*
 * Relays Android system broadcasts to the app's own receivers under BASE_ action strings. The
 * covered events are screen on and off, unlock, battery, power, connectivity and package changes.
 * onReceive picks the outgoing action with a switch on the incoming one. It sends it through
 * sendAction or sendActionWithExtra, and both set the target package to the app's own before
 * calling sendBroadcast. Connectivity changes also write the current network state into the shared
 * DataStore cache before the relay goes out.
 */
package sdk.base.hm.open;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.quatano.floatwindow.NetworkUtil;
import com.quatano.floatwindow.DataStore;
import com.quatano.floatwindow.SdkLogger;

/**
 * Forwards system broadcasts as broadcasts restricted to this package.
 */
public class BaseReceiver extends BroadcastReceiver {
    public static final String DATA_ACTION = "BASE_DATA";
    public static final String OPPO_BLACKED_ACTION = "BASE_SERVICE_OPPO_BE_BLACKED";
    public static final String SERVICE_RESURGENCE_ACTION = "BASE_SERVICE_RESURGENCE";
    public static final String SERVICE_RUNNING_ACTION = "BASE_SERVICE_RUNNING";
    public static final String SCREEN_ON_ACTION = "BASE_DEV_SCREEN_ON";
    public static final String USER_PRESENT_ACTION = "BASE_USER_PRESENT";
    // Power connection changes are forwarded as battery changes.
    public static final String POWER_CONNECTED_ACTION = "BASE_DEV_BATTERY_CHANGED";
    public static final String POWER_DISCONNECTED_ACTION = "BASE_DEV_BATTERY_CHANGED";
    /**
     * Power connect, power disconnect and battery change all share this one string, so a listener
     * cannot tell them apart by action; each carries only the level extra.
     */
    public static final String BATTERY_CHANGED_ACTION = "BASE_DEV_BATTERY_CHANGED";
    public static final String BATTERY_LOW_ACTION = "BASE_DEV_BATTERY_LOW";
    public static final String BATTERY_OKAY_ACTION = "BASE_DEV_BATTERY_OKAY";
    public static final String SCREEN_OFF_ACTION = "BASE_DEV_SCREEN_OFF";
    public static final String PACKAGE_ADDED_ACTION = "BASE_DEV_PACKAGE_ADDED";
    public static final String PACKAGE_REMOVE_ACTION = "BASE_DEV_PACKAGE_REMOVE";
    public static final String PACKAGE_REPLACED_ACTION = "BASE_DEV_PACKAGE_REPLACED";
    public static final String NETWORK_CHANGE_ACTION = "BASE_DEV_NETWORK_CHANGE";
    // The names BSReceiver uses for the same actions.
    public static final String ACTION_SERVICE_RUNNING = SERVICE_RUNNING_ACTION;
    public static final String ACTION_DEV_USER_PRESENT = USER_PRESENT_ACTION;
    public static final String ACTION_DEV_SCREEN_OFF = SCREEN_OFF_ACTION;
    public static final String ACTION_DEV_PACKAGE_REMOVE = PACKAGE_REMOVE_ACTION;

    /**
     * Sends an intent that carries only an action; setPackage limits delivery to receivers inside
     * the calling app's package, so receivers in other apps are not targeted.
     */
    public static void sendAction(Context context, String action) {
        SdkLogger.log("System Send Action = " + action);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action returns early; a null action reaching the string switch
        // below would throw a NullPointerException.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        SdkLogger.log("System Receive Action = " + action);
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                sendAction(context, SCREEN_ON_ACTION);
                break;
            case Intent.ACTION_SCREEN_OFF:
                sendAction(context, SCREEN_OFF_ACTION);
                break;
            case Intent.ACTION_USER_PRESENT:
                sendAction(context, USER_PRESENT_ACTION);
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                // The level extra is read as an int, with 0 when it is absent, and re-sent as a
                // String. A level of 57 therefore arrives as "57", and listeners must use
                // getStringExtra rather than getIntExtra.
                int rawlevel = intent.getIntExtra("level", 0);
                sendActionWithExtra(context, BATTERY_CHANGED_ACTION, "level", String.valueOf(rawlevel));
                break;
            case Intent.ACTION_BATTERY_LOW:
                int level2 = intent.getIntExtra("level", 0);
                sendActionWithExtra(context, BATTERY_LOW_ACTION, "level", String.valueOf(level2));
                break;
            case Intent.ACTION_BATTERY_OKAY:
                int level3 = intent.getIntExtra("level", 0);
                sendActionWithExtra(context, BATTERY_OKAY_ACTION, "level", String.valueOf(level3));
                break;
            case Intent.ACTION_POWER_CONNECTED:
                // Power events use the same level lookup; if the incoming intent has no level
                // extra, 0 is forwarded.
                int level4 = intent.getIntExtra("level", 0);
                sendActionWithExtra(context, POWER_CONNECTED_ACTION, "level", String.valueOf(level4));
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                int level5 = intent.getIntExtra("level", 0);
                sendActionWithExtra(context, POWER_DISCONNECTED_ACTION, "level", String.valueOf(level5));
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // The state is cached before the relay is sent because NETWORK_CHANGE_ACTION goes
                // out with no extras, so listeners must read NETWORK_STATE from the cache. Sending
                // first could let a listener see the previous value.
                String state = NetworkUtil.getNetworkState(context);
                DataStore.getInstance().getCache().put("NETWORK_STATE", state);
                sendAction(context, NETWORK_CHANGE_ACTION);
                break;
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_REMOVED:
                // Either half of an update is no install or uninstall: the update is forwarded as
                // replaced.
                if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && intent.getData() != null) {
                    // The package name is the data URI's scheme-specific part:
                    // package:com.example.app yields com.example.app. An intent with null data is
                    // dropped without any relay.
                    sendActionWithExtra(context, Intent.ACTION_PACKAGE_ADDED.equals(action) ? PACKAGE_ADDED_ACTION : PACKAGE_REMOVE_ACTION,
                            "packageName", intent.getData().getSchemeSpecificPart());
                }
                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                // Only the data check applies here, so each update produces one replaced relay and
                // no added or removed relay.
                if (intent.getData() != null) {
                    sendActionWithExtra(context, PACKAGE_REPLACED_ACTION, "packageName", intent.getData().getSchemeSpecificPart());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Works like sendAction but attaches a single String extra; the callers in this class pass
     * either level or packageName as the extra name.
     */
    public static void sendActionWithExtra(Context context, String action, String etraName, String extraString) {
        SdkLogger.log("System Send Action = " + action);
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(etraName, extraString);
        context.sendBroadcast(intent);

    }
}
