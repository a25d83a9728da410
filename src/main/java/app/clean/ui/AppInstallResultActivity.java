/*
 * Shows a result dialog after a package is installed or uninstalled. show takes the package name
 * from the event and starts this activity in a new task with that name and a type. loadData then
 * picks the install or uninstall path and fills tvContent with the app's name, while
 * AppInstallResultPresenter handles the ads through the AppInstallResultView callbacks. The
 * install path saves the app name in PrefsUtil so the uninstall path can read it back once the
 * package is gone; if nothing was saved, it falls back to AppDataRegistry.appNames. Back is
 * ignored while the close button is hidden. The button appears when CloseLayoutShowTask runs, 2
 * seconds after each resume, or when the ad becomes visible.
 */
package app.clean.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatano.floatwindow.AppDataRegistry;
import com.quatano.floatwindow.AppInstallResultPresenter;
import com.quatano.floatwindow.AppInstallResultView;
import com.quatano.floatwindow.PrefsUtil;
import com.fentalix.inland.sdk.iad.open.IAdSDK;
import com.tortelio.clean.R;

import java.io.File;

public class AppInstallResultActivity extends BaseActivity<AppInstallResultPresenter> implements AppInstallResultView {

    /**
     * Type values carried in the KEY_TYPE extra; any other value finishes the activity in
     * loadData.
     */
    public static final int TYPE_UNINSTALL = 0;
    public static final int TYPE_INSTALL = 1;
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    @BindView(R.id.layout_ad)
    public RelativeLayout layoutAd;
    @BindView(R.id.layout_ad_content)
    public LinearLayout layoutAdContent;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    /**
     * Read from the intent in loadData, and onDestroy uses it to choose which native ad slot to
     * release. Its default of 0 equals TYPE_UNINSTALL.
     */
    public int type;
    @BindView(R.id.rl_close_layout)
    public RelativeLayout rlCloseLayout;
    public String packageName;

    /** Opens the dialog for a package event ({@code type} TYPE_INSTALL or TYPE_UNINSTALL). */
    public static void show(Context context, Intent event, int type) {
        // A package broadcast's data URI has the form package:<name>, and getSchemeSpecificPart
        // keeps only the name. For example, "package:com.example.app" gives "com.example.app".
        // Without data, the KEY_PACKAGE_NAME extra is used.
        String packageName = event.getData() != null ? event.getData().getSchemeSpecificPart() : event.getStringExtra(KEY_PACKAGE_NAME);
        // With no package name there is nothing to describe, so no dialog is started.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(context, AppInstallResultActivity.class);
        intent.putExtra(KEY_PACKAGE_NAME, packageName);
        intent.putExtra(KEY_TYPE, type);
        // NEW_TASK is required when starting an activity from a context that is not an Activity,
        // such as a receiver or service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog;
    }


    @Override
    public AppInstallResultPresenter createPresenter() {
        return new AppInstallResultPresenter(this);
    }

    @Override
    public void loadData() {
        // The presenter is initialised before the extras are read.
        presenter.init();
        packageName = getIntent().getStringExtra(KEY_PACKAGE_NAME);
        // A missing extra gives -1, which falls to default and closes.
        type = getIntent().getIntExtra(KEY_TYPE, -1);
        switch (type) {
            case TYPE_INSTALL:
                fitSystemWindows();
                break;
            case TYPE_UNINSTALL:
                showUninstall();
                break;
            default:
                finish();
        }

    }


    /**
     * Install path: the install packages of the installed app are looked up on storage and
     * deleted; an unknown package only logs and the name lookup still runs.
     */
    private void fitSystemWindows() {
        presenter.onInstall();
        try {
            // The lookup throws NameNotFoundException if the package is not installed. In that
            // case deleteDownloadedApks is skipped, but the app name is still looked up and saved
            // below; sourceDir itself is only logged.
            String sourceDir = getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
            Log.d("InstallUninstallClean", "安装包路径: " + sourceDir);
            presenter.deleteDownloadedApks(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The name is saved now because the uninstall path reads it from PrefsUtil, after the
        // package itself is gone.
        String appName = presenter.getAppName(packageName);
        //设置app 名字
        PrefsUtil.saveAppName(this, packageName, appName);
        // install_content is formatted with the app name and rendered as HTML.
        tvContent.setText(Html.fromHtml(getString(R.string.install_content, appName)));
    }

    private void showUninstall() {
        presenter.onUninstall();
        // A stored name is removed once it is read, so each saved record serves one uninstall.
        // AppDataRegistry.appNames is only a fallback and is read without being changed.
        String appName = PrefsUtil.getAppName(this, packageName);
        if (!TextUtils.isEmpty(appName)) {
            PrefsUtil.removeAppName(this, packageName);
        } else if (AppDataRegistry.appNames.containsKey(packageName)) {
            appName = AppDataRegistry.appNames.get(packageName);
        }
        // With no name from either source, a generic text replaces the formatted one.
        if (TextUtils.isEmpty(appName)) {
            tvContent.setText(getString(R.string.uninstall_no_find_app_content));
        } else {
            tvContent.setText(Html.fromHtml(getString(R.string.uninstall_content, appName)));
        }
    }

    /**
     * Deletes only a regular file; a directory or a missing path is ignored, and the result of
     * delete is not checked.
     */
    public void deleteApkFile(String path) {
        File apkFile = new File(path);
        if (apkFile.isFile()) {
            apkFile.delete();
        }
    }

    @Override
    public void finish() {
        // The presenter is told before the activity finishes, and dismiss also passes through
        // here.
        presenter.onFinish();
        super.finish();
    }

    @Override
    public void initView() {
        overridePendingTransition(0, R.anim.page_in);
        // INVISIBLE hides the close button but keeps its space; onKeyDown checks this state to
        // block Back.
        rlCloseLayout.setVisibility(View.INVISIBLE);
    }


    @Override
    public ViewGroup getAdLayout() {
        return layoutAd;
    }

    @Override
    public ViewGroup getAdContentLayout() {
        return layoutAdContent;
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native ad slot that matches the dialog type; any other type releases none.
        switch (type) {
            case TYPE_UNINSTALL:
                IAdSDK.Native.destroy(this, "211001");
                break;
            case TYPE_INSTALL:
                IAdSDK.Native.destroy(this, "214001");
                break;
        }
    }

    @Override
    public void setAdVisible(boolean visible) {
        // Ad results that arrive once finishing has begun are ignored.
        if (isFinishing()) {
            return;
        }
        if (visible) {
            // A visible ad shows the close button at once, without waiting for the delayed task.
            rlCloseLayout.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.VISIBLE);
            layoutAdContent.setVisibility(View.VISIBLE);
        } else {
            layoutAd.setVisibility(View.GONE);
            layoutAdContent.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while the close button is not visible. Once it is visible, Back goes
        // to presenter.onClose instead of default handling, and all other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlCloseLayout.getVisibility() != View.VISIBLE) {
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onClose();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("InstallUninstallClean", "显示界面的时间: " + System.currentTimeMillis());
        // Each resume posts a new show task for 2000 ms later; the task checks isFinishing before
        // touching the view.
        rlCloseLayout.postDelayed(new CloseLayoutShowTask(this), 2000);
    }

    @OnClick({R.id.rl_close_layout})
    public void onViewClicked(View view) {
        // Only the close layout is routed to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.rl_close_layout:
                presenter.onClose();
                break;
        }
    }
}
