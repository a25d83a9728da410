/*
 * Turns package add, remove and replace broadcasts into PackageChangeEvent posts on
 * TimingAdManager, tagged "add", "remove" or "replace". Each branch reads the intent's data string
 * and its EXTRA_REPLACING flag. A remove or add is posted only when the package is not being
 * replaced. A replace is posted only when the flag is true.
 */
package app.clean.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatano.floatwindow.PackageChangeEvent;
import com.quatano.floatwindow.TimingAdManager;

/**
 * @Desc 广播类型
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (action) {
            case Intent.ACTION_PACKAGE_REMOVED:
                // The posted value is the whole data URI string in "package:" form, not a bare
                // package name.
                final String remove = intent.getDataString();
                final boolean remove_repl = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // A removal that is part of an update carries EXTRA_REPLACING=true and is skipped
                // here.
                if(!TextUtils.isEmpty(remove) && !remove_repl){
                    // app卸载
                    TimingAdManager.getInstance().post(new PackageChangeEvent(remove,"remove"));
                }

                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                final String replace = intent.getDataString();
                final boolean repl = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // This branch posts only when EXTRA_REPLACING is true; if the extra is missing,
                // the default of false makes it post nothing.
                if(!TextUtils.isEmpty(replace) && repl){
                    // app覆盖安装
                    TimingAdManager.getInstance().post(new PackageChangeEvent(replace,"replace"));
                }

                break;
            case Intent.ACTION_PACKAGE_ADDED:
                final String add = intent.getDataString();
                final boolean add_repl = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // As with removal, an add that is part of a replacement is skipped, so a reinstall
                // is not counted as a fresh install.
                if(!TextUtils.isEmpty(add) && !add_repl){
                    // app安装
                    TimingAdManager.getInstance().post(new PackageChangeEvent(add,"add"));
                }

                break;
            default:
                break;
        }
    }
}
